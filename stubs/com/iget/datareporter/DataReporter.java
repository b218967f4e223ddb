package com.iget.datareporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DataReporter analytics SDK, whose native store cannot load here: it keeps its
 * settings and hands pushed events to the upload callback in batches of the report count once
 * started. Nothing leaves the app.
 */
public final class DataReporter {
    private final IReport handler;
    private final List<byte[]> pending = new ArrayList<>();
    private int reportCount = 1;
    private long batchId;
    private boolean started;

    private DataReporter(IReport handler) {
        this.handler = handler;
    }

    public static DataReporter makeDataReporter(String name, String path, String key, IReport handler) {
        return new DataReporter(handler);
    }

    public void setReportCount(int count) {
        reportCount = Math.max(1, count);
    }

    public void setExpiredTime(long time) {}

    public void setReportingInterval(long interval) {}

    public void setFileMaxSize(int size) {}

    public void setRetryInterval(long interval) {}

    public synchronized void start() {
        started = true;
        flush();
    }

    public synchronized void push(byte[] event) {
        pending.add(event);
        flush();
    }

    public synchronized void reaWaken() {
        flush();
    }

    private void flush() {
        while (started && pending.size() >= reportCount) {
            List<byte[]> batch = new ArrayList<>(pending.subList(0, reportCount));
            pending.subList(0, reportCount).clear();
            handler.upload(batchId++, batch.toArray(new byte[0][]));
        }
    }
}
