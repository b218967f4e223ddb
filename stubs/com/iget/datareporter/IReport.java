package com.iget.datareporter;

/** Stand-in for the DataReporter SDK's upload callback: receives a batch of stored events. */
public interface IReport {
    void upload(long batchId, byte[][] events);
}
