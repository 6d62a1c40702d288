/*
 * Process-wide registry of DownloadThread tasks, created lazily under a lock. addTask records a
 * task and starts it. getTaskById lets SkinInfoParseHandler tell a file still being downloaded
 * from a leftover one.
 */
package cn.dradaria.skin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SkinDownloadManager {

    public  List tasks = new ArrayList();
    private static SkinDownloadManager instance;
    private static Object lock = new Object();

    public static SkinDownloadManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new SkinDownloadManager();
            }
            return instance;
        }

    }

    /**
     * Linear search by the task's id. task is reset to null after each mismatch, so null comes
     * back when nothing matches, and the first match wins among duplicates.
     */
    public DownloadThread getTaskById(int id) {
        DownloadThread task = null;
        Iterator iterator = tasks.iterator();
        while (iterator.hasNext()) {
            task = (DownloadThread) iterator.next();
            if (task.mTask.id == id ) {
                break;
            }
            task = null;
        }
        return task;

    }

    public void addTask(DownloadThread task) {
        tasks.add(task);
        task.start();
        SkinLogger.info("SkinDownLoadManager", "start downloading");
    }

    /**
     * Only drops the task from the list; the thread itself is not stopped.
     */
    public void removeTask(DownloadThread task){
        tasks.remove(task);
    }
}
