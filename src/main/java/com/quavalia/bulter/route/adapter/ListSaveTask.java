/*
 * Runnable that passes its stored list to the static TableDao.updateVisitorGroup when run; the
 * CheckableListAdapter argument is not kept.
 */
package com.quavalia.bulter.route.adapter;

import com.quavalia.bulter.system.util.TableDao;

import java.util.ArrayList;
import java.util.List;

final class ListSaveTask implements Runnable {

    ListSaveTask(CheckableListAdapter adapter, ArrayList items) {
        this.items = items;
    }

    @Override
    public final void run() {
        new TableDao();
        TableDao.updateVisitorGroup((List) this.items);
    }

    private ArrayList items;
}
