// Stand-in for the Umeng update SDK's UpdateResponse (com.umeng.update): the newer version's
// name and notes, taken from the online settings.
package com.umeng.update;

public class UpdateResponse {

    public String version;

    public String updateLog;

    UpdateResponse(String version, String updateLog) {
        this.version = version;
        this.updateLog = updateLog;
    }
}
