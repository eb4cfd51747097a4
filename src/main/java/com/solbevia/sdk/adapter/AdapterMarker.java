package com.solbevia.sdk.adapter;

/**
 * Type of the variables held by item bindings.
 */
public class AdapterMarker {
}
