/*
 * Queued on TaskExecutor by RouteListLoadTask after it replaces the hotel list. When exactly one
 * hotel is present, its id becomes routeManager's hotel id. routeManager is then written through
 * TableDao.updateHotel.
 */
package com.quavalia.bulter.route.activity;

/**
 * 行程保存任务 — 仅有一家酒店时记录其编号，然后保存行程信息
 */
final class RouteSaveRunnable implements java.lang.Runnable {
    private JourneyActivity activity;

    RouteSaveRunnable(JourneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // With zero or several hotels the hotel id is left as it was; the cast requires members to
        // hold HotelsBean entries.
        if (activity.members.size() == 1) {
            com.quavalia.bulter.system.interf.TApplication.routeManager.setHotelId(
                    ((com.quavalia.bulter.route.bean.HotelsBean) activity.members.get(0)).getHotelId());
        }
        com.quavalia.bulter.system.util.TableDao tableDao = new com.quavalia.bulter.system.util.TableDao();
        com.quavalia.bulter.system.util.TableDao.updateHotel(com.quavalia.bulter.system.interf.TApplication.routeManager);
    }
}
