package cn.dradaria.music.download;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates MusicLinkedBlockingQueue. The item is cached when advancing, so next() still returns an
 * element removed after hasNext() was called.
 */
class MusicQueueIterator implements Iterator {
	   /** the next node to return */
    private QueueNode mNextNode;         
    

    /** The element corresponding to next node */
    private Object mNextItem;        
    
    /** Node returned by most recent call to next. Needed by remove.
     * Reset to null if this element has been deleted. */
    private QueueNode mLastReturned;

    final MusicLinkedBlockingQueue mQueue;

    MusicQueueIterator(MusicLinkedBlockingQueue queue) {
    	mQueue = queue;
        // fully lock to construct a snapshot
    	queue.fullyLock(); 
        try {
        	// head is a dummy node without data, so iteration starts at head.next.
        	mNextNode = queue.head.next;//队列头部(不含数据)的下一个节点
            if (mNextNode != null)     //如果下一个节点存在
            	mNextItem = mNextNode.item; //下一条数据
        } finally {
        	queue.fullyUnlock();
        }
    }

    /**
     * Returns the next live successor of p, or null if no such.
     *
     * Unlike other traversal methods, iterators need to handle both:
     *   - dequeued nodes (p.next == p)
     *   - (possibly multiple) interior removed nodes (p.item == null)
     */
    private QueueNode advance(QueueNode p) {
        for (;;) {
        	QueueNode s = p.next;//查找节点p的next节点
            // A node whose next is itself has been dequeued, so the walk restarts from the current
            // head.
            if (s == p)//已经出队
                return mQueue.head.next;
            // Interior nodes with a null item were removed and are skipped.
            if (s == null || s.item != null)//到达队尾或找到有数据的节点
                return s;
            p = s;//下个节点p
        }
    }

    @Override
    public boolean hasNext() {
        return mNextNode != null;
    }

    @Override
    public Object next() {
    	mQueue.fullyLock();
        try {
            if (mNextNode == null) throw new NoSuchElementException();
            Object x = mNextItem;
            mLastReturned = mNextNode;
            QueueNode p = advance(mNextNode);
            mNextItem = (mNextNode = p) == null ? null : p.item;
            return x;
        } finally {
        	mQueue.fullyUnlock();
        }
    }

    @Override
    public void remove() {
        // remove() needs a prior next() and clears mLastReturned, so a second call throws. If the
        // node is already gone, the search finds nothing and nothing changes.
        if (mLastReturned == null) throw new IllegalStateException();
        mQueue.fullyLock();
        try {
            QueueNode node = mLastReturned;
            mLastReturned = null;
            QueueNode trail = mQueue.head;
            QueueNode p = trail.next;
            while (p != null) {
                if (p == node) {
                	mQueue.unlink(p, trail);
                    break;
                }
                trail = p;
                p = p.next;
            }
        } finally {
        	mQueue.fullyUnlock();
        }
    }
    }
