package com.iget.datareporter;

/**
 * Stand-in for the DataReporter analytics SDK, whose native store cannot load here: nothing is
 * collected or sent, so its settings have no effect and the upload callback is never called.
 */
public final class DataReporter {
    private DataReporter() {}

    public static DataReporter makeDataReporter(String name, String path, String key, IReport handler) {
        return new DataReporter();
    }

    public void setReportCount(int count) {}

    public void setExpiredTime(long time) {}

    public void setReportingInterval(long interval) {}

    public void setFileMaxSize(int size) {}

    public void setRetryInterval(long interval) {}

    public void start() {}

    public void reaWaken() {}
}
