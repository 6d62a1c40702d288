package cn.dradaria.music.download;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Pending downloads in order, with a put lock for the tail and a take lock for the head. head is a
 * dummy node without data; addIfRoom puts an urgent entry right behind it.
 */
class MusicLinkedBlockingQueue {

    private final int capacity;

    private final AtomicInteger count = new AtomicInteger();

    /** head.item is always null */
    QueueNode head;

    /** last.next is always null */
    private QueueNode last;

    private final ReentrantLock takeLock = new ReentrantLock();

    private final ReentrantLock putLock = new ReentrantLock();

    MusicLinkedBlockingQueue() {
        this(Integer.MAX_VALUE);
    }

    MusicLinkedBlockingQueue(int capacity) {
        this.capacity = capacity;
        last = head = new QueueNode(null);
    }

    /**
     * Locks to prevent both puts and takes.
     */
    void fullyLock() {
        putLock.lock();
        takeLock.lock();
    }

    void fullyUnlock() {
        takeLock.unlock();
        putLock.unlock();
    }

    /**
     * Unlinks interior node p with predecessor trail. Called with both locks held.
     */
    void unlink(QueueNode p, QueueNode trail) {
        p.item = null;
        trail.next = p.next;
        if (last == p) {
            last = trail;
        }
        count.getAndDecrement();
    }

    public int size() {
        return count.get();
    }

    /**
     * Adds at the tail; false when the queue is full or e is null.
     */
    public boolean offer(Object e) {
        if (e == null) {
            return false;
        }
        final ReentrantLock putLock = this.putLock;
        putLock.lock();
        try {
            if (count.get() >= capacity) {
                return false;
            }
            last = last.next = new QueueNode(e);
            count.getAndIncrement();
            return true;
        } finally {
            putLock.unlock();
        }
    }

    /**
     * Adds at the head so the entry is taken next; false when the queue is full or e is null.
     */
    public boolean addIfRoom(Object e) {
        if (e == null) {
            return false;
        }
        fullyLock();
        try {
            if (count.get() >= capacity) {
                return false;
            }
            QueueNode node = new QueueNode(e);
            node.next = head.next;
            head.next = node;
            if (last == head) {
                last = node;
            }
            count.getAndIncrement();
            return true;
        } finally {
            fullyUnlock();
        }
    }

    /**
     * Takes the head entry, or null when the queue is empty.
     */
    public Object poll() {
        if (count.get() == 0) {
            return null;
        }
        final ReentrantLock takeLock = this.takeLock;
        takeLock.lock();
        try {
            if (count.get() == 0) {
                return null;
            }
            QueueNode h = head;
            QueueNode first = h.next;
            h.next = h; // marks the old head as dequeued for iterators
            head = first;
            Object x = first.item;
            first.item = null;
            count.getAndDecrement();
            return x;
        } finally {
            takeLock.unlock();
        }
    }

    public boolean contains(Object o) {
        if (o == null) {
            return false;
        }
        fullyLock();
        try {
            for (QueueNode p = head.next; p != null; p = p.next) {
                if (o.equals(p.item)) {
                    return true;
                }
            }
            return false;
        } finally {
            fullyUnlock();
        }
    }

    public boolean remove(Object o) {
        if (o == null) {
            return false;
        }
        fullyLock();
        try {
            for (QueueNode trail = head, p = trail.next; p != null; trail = p, p = p.next) {
                if (o.equals(p.item)) {
                    unlink(p, trail);
                    return true;
                }
            }
            return false;
        } finally {
            fullyUnlock();
        }
    }

    public Iterator iterator() {
        return new MusicQueueIterator(this);
    }
}
