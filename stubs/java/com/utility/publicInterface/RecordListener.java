// Stand-in for com.utility.publicInterface.RecordListener (vendor audio-recorder code, not
// served): what a recorder tells its user about the recorded data and about errors.
package com.utility.publicInterface;

public interface RecordListener {
    /**
     * @param buffer recorded data, valid in its first {@code size} bytes
     * @return whether the data was taken
     */
    boolean onRecordDataDidRead(byte[] buffer, int size);

    void onRecordErrorNotify(int errorType);
}
