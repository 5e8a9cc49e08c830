/*
 * Converts between JSON and project objects. dataToJSON walks a JSON array and hands each element
 * to toEntry, which reads ids, names, database settings, flags, project type, metadata and
 * last-build date into a ZkProjectInfo. userAsJSON and versionAsJSON go the other way, building
 * small JSON objects with empty strings in place of null text.
 */
package com.ez.ezsource.connection.zkbridge.project.sso.impl;

import com.ez.ezsource.connection.zkbridge.project.Versions;
import com.ez.ezsource.connection.zkbridge.project.ZkProjectInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;
import javax.json.JsonValue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Translate {

    public static final String COPYRIGHT = 
        "Licensed Materials - Property of ExampleSoft\n5737-B16\n© Copyright ExampleSoft Corp. 2003, 2021.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with ExampleSoft Corp.";

    private static final Logger L = LoggerFactory.getLogger(Translate.class);

    /**
     * A null array returns null, while an empty array returns an empty list. An exception inside
     * toEntry is logged and that entry skipped, so one bad entry does not stop the rest; entries
     * for which toEntry returns null are also left out.
     */
    public static List<ZkProjectInfo> dataToJSON(JsonArray array) {
        if(array == null)
            return null;
        
        List<ZkProjectInfo> lst = new ArrayList<ZkProjectInfo>();
        for(int i=0; i<array.size(); i++) {
            JsonObject jo = array.getJsonObject(i);
            ZkProjectInfo je = null; 
            try {
                 je = toEntry(jo);
            }
            catch(Exception e) {
                L.error("error getting data for project entry: {}", jo, e);
            }
            if(je != null)
                lst.add(je);
        }
        return lst;
    }

    private static ZkProjectInfo toEntry(JsonObject jo) {
        if (jo == null || jo.isEmpty()) { 
            return null; 
        }
        L.trace("parsing: {}", jo);
        UUID id = null;
        // A malformed uid is logged and leaves id null instead of failing the entry; in javax.json
        // an absent key makes isNull throw, which lands in this same catch.
        try {
            id = jo.isNull("uid") ? null : UUID.fromString(jo.getString("uid"));
        }
        catch(Exception e) { 
            L.error("error getting id!", e); 
        }
        UUID dbid = null;
        try {
            dbid = jo.isNull("dbId") ? null : UUID.fromString(jo.getString("dbId"));
        }
        catch(Exception e) { 
            L.error("error getting dbid!", e); 
        }
        // getBoolean with a default also covers a missing or non-boolean value, so onMainfr stays
        // true unless explicitly false.
        boolean useBRD = jo.getBoolean("useBRD", false);
        boolean useCross = jo.getBoolean("useCROSS", false);
        boolean onMainfr = jo.getBoolean("onMainfr", true);
        // Unlike path, dbName and dbSchema, name is not first checked with get, so a missing name
        // key throws from isNull and dataToJSON drops the entry.
        ZkProjectInfo info = new ZkProjectInfo(
            id, 
            jo.isNull("name") ? null : jo.getString("name"), 
            jo.get("path") == null || jo.isNull("path") ? null : jo.getString("path"), 
            dbid,
            jo.get("dbName") == null || jo.isNull("dbName") ? null : jo.getString("dbName"), 
            jo.get("dbSchema") == null || jo.isNull("dbSchema") ? null : jo.getString("dbSchema"),
            useBRD, useCross
        );
        // Defaults to 0: "12" becomes 12, an empty string leaves 0 silently, and "abc" leaves 0
        // with an error logged.
        Long pjType = 0L;
        String pjStrType = (jo.get("prjType") != null && !jo.isNull("prjType") ? jo.getString("prjType") : null);
        if (pjStrType != null && pjStrType.length() > 0)
            try {
                pjType = Long.valueOf(pjStrType);
            } catch (NumberFormatException ex) {
                L.error("Wrong format for project type: {} (project: {})", pjStrType, info.getName(), ex);
            }
        // A missing metadata key yields null from getJsonObject; the catch handles a value that is
        // not an object, which also leaves null.
        JsonObject metadataJson = null;
        String lastBuild = "";
        try 
        {
            metadataJson = jo.getJsonObject("metadata");
        }
        catch(Exception e) 
        {
            L.debug("MetadataJson is null and is not currently set for project: {}", info.getName());
        }
        
        // lastBuild stays "" when modified or its date is missing or of the wrong type.
        try
        {
            lastBuild = jo.getJsonObject("modified").getString("date");
        }
        catch(Exception e)
        {
        	L.debug("Last build date is null or cannot be retrieved for project: {}", info.getName());
        }
        
        info.setProjectType(pjType);
        info.setOnMainframe(onMainfr);
        info.setLastBuild(lastBuild);
        info.setMetadataJson(metadataJson);

        return info;
    }

    /**
     * Null name or domain become "" because the JSON builder rejects null string values.
     */
    public static JsonValue userAsJSON(AboutMe me, boolean useAccessControl) {
        if(me == null)
            return null;
        JsonObjectBuilder b = Json.createObjectBuilder()
            .add("user", me.name != null ? me.name : "")
            .add("domain", me.domain != null ? me.domain : "")
            .add("accessCtrl", useAccessControl);
        return b.build();
    }

    public static JsonValue versionAsJSON(Versions vers) {
        if (vers == null) {
            return null;
        }
        JsonObjectBuilder b = Json.createObjectBuilder()
            .add("schema", vers.schemaVers)
            .add("client", vers.clientVers != null ? vers.clientVers : "")
            .add("batch", vers.batchVers != null ? vers.batchVers : "");
        return b.build();
    }

}
