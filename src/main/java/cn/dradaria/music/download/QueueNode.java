/*
 * Singly linked node holding one queued item and its successor.
 */
package cn.dradaria.music.download;

 class QueueNode {
        Object item;
        QueueNode next;
        QueueNode(Object x) { item = x; }
    }
