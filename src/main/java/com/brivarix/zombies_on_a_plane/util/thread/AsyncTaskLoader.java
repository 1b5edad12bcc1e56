/*
 * AsyncTask that takes a batch of IAsyncCallback objects and splits each into its two phases.
 */
package com.brivarix.zombies_on_a_plane.util.thread;

import android.os.AsyncTask;

/**
 * Runs each callback's work off the UI thread, then their onComplete back on it. Execute it from
 * the UI thread.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Void, IAsyncCallback[]> {

    @Override
    protected IAsyncCallback[] doInBackground(IAsyncCallback... callbacks) {
        // Callbacks run one after another, in argument order, on the task's single worker thread.
        for (IAsyncCallback callback : callbacks) {
            callback.workToDo();
        }
        // Returning the same array makes onPostExecute complete them in that same order.
        return callbacks;
    }

    @Override
    protected void onPostExecute(IAsyncCallback[] callbacks) {
        for (IAsyncCallback callback : callbacks) {
            callback.onComplete();
        }
    }
}
