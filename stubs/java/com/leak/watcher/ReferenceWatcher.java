// Stands in for ReferenceWatcher of a leak-detection library (com.leak.watcher), which is not in the
// tree or served here and is not rebuilt. SimoApplication keeps the one LeakWatcher.install returns;
// nothing is called on it.
package com.leak.watcher;

public class ReferenceWatcher {
}
