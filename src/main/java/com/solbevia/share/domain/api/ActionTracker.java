/*
 * Contract for turning tracking on and off and for adding or removing events keyed by tag and
 * action id.
 */
package com.solbevia.share.domain.api;

public interface ActionTracker {

    void trackEvent(String eventTag, int eventActionId);


    void untrackEvent(String eventTag, int eventActionId);

    void stopTracking();

    void startTracking();
}
