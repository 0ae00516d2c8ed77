/*
 * Mutable holder for the progress of a paged sync: an id, the time of the last sync and the
 * current and total page counts.
 */
package com.pelratec.mancosa.models;

public class ReportsSyncModel {

    private String syncId;
    /**
     * A long, so it has room for a millisecond timestamp; it starts at 0 until set.
     */
    private long lastSyncTime;
    /**
     * Both counts start at 0; nothing here keeps pageNumber within totalNumberOfPages.
     */
    private int pageNumber;
    private int totalNumberOfPages;

    public String getSyncId() {
        return syncId;
    }

    public void setSyncId(String syncId) {
        this.syncId = syncId;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotalNumberOfPages() {
        return totalNumberOfPages;
    }

    public void setTotalNumberOfPages(int totalNumberOfPages) {
        this.totalNumberOfPages = totalNumberOfPages;
    }
}
