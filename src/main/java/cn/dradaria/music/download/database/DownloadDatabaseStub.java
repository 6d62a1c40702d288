/*
 * Declares an empty public class with no fields or methods.
 */
package cn.dradaria.music.download.database;

public class DownloadDatabaseStub {
}
