/*
 * Two-phase task contract driven by AsyncTaskLoader: background work first, then a completion on
 * the UI thread.
 */
package com.brivarix.zombies_on_a_plane.util.thread;

/**
 * Work for AsyncTaskLoader: workToDo runs off the UI thread, then onComplete runs on it.
 */
public interface IAsyncCallback {

    void workToDo();

    void onComplete();
}
