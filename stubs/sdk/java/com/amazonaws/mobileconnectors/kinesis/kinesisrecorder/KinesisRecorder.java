package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for AWS's Kinesis recorder (aws-android-sdk-kinesis is not served here): records are kept in
 * a file under the given directory, as the real recorder buffers them; no stream can be reached, so a
 * submit sends nothing and the records stay on disk.
 */
public class KinesisRecorder {
    private final File records;

    public KinesisRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        directory.mkdirs();
        this.records = new File(directory, "records");
    }

    public synchronized void saveRecord(byte[] data, String streamName) {
        try (FileOutputStream out = new FileOutputStream(records, true)) {
            out.write((streamName + "\t").getBytes("UTF-8"));
            out.write(data);
            out.write('\n');
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized void submitAllRecords() {
    }

    public long getDiskBytesUsed() {
        return records.length();
    }
}
