/*
 * Pairs a path string with a type string. TYPE_ZHENG and TYPE_FANG are the two type values
 * declared here, but the constructor and setType accept any string.
 */
package com.talrolio.owner.user.eventbus;

public class IdentifyPathEvent {

    public static String TYPE_ZHENG="ZHENG";
    public static String TYPE_FANG="FANG";


    private String path;
    private String Type;
    public IdentifyPathEvent(String path,String type){
        this.path=path;
        this.Type=type;
    }
    public String getPath(){
        return path;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
