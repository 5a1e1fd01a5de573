// Stand-in for ProgressManager's progress record (me.jessyan:progressmanager is not served here).
package me.jessyan.progressmanager.body;

public final class ProgressInfo {
    private final long id;
    private long currentBytes;
    private long contentLength;
    private long eachBytes;
    private long intervalTime;
    private boolean finish;

    public ProgressInfo(long id, long contentLength) {
        this.id = id;
        this.contentLength = contentLength;
    }

    void update(long currentBytes, long eachBytes, long intervalTime, boolean finish) {
        this.currentBytes = currentBytes;
        this.eachBytes = eachBytes;
        this.intervalTime = intervalTime;
        this.finish = finish;
    }

    public long getId() {
        return id;
    }

    /** Percent of the content length read so far, or -1 when the length is unknown. */
    public int getPercent() {
        if (contentLength <= 0) return finish ? 100 : -1;
        return (int) (currentBytes * 100 / contentLength);
    }

    /** Bytes per second over the last interval. */
    public long getSpeed() {
        return intervalTime > 0 ? eachBytes * 1000 / intervalTime : 0;
    }

    public boolean isFinish() {
        return finish;
    }

    @Override
    public String toString() {
        return "ProgressInfo{id=" + id + ", currentBytes=" + currentBytes + ", contentLength=" + contentLength
                + ", eachBytes=" + eachBytes + ", intervalTime=" + intervalTime + ", finish=" + finish + "}";
    }
}
