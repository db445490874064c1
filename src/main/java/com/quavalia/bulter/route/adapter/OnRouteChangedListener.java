/*
 * Callback that the hotel update and delete tasks call after a server change succeeds.
 */
package com.quavalia.bulter.route.adapter;

public interface OnRouteChangedListener {

    void refresh();
}
