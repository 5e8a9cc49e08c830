/*
 * Builds the path and the JSON text for a per-session node: the path embeds the session UUID, and
 * the payload nests session, application, creation and environment details into maps that
 * JsonGenerator serializes. ZkProjectConnectionFactoryImpl uses both when it creates or recreates
 * that node.
 */
package com.ez.ezsource.connection.zkbridge.project;

import com.ez.ezsource.connection.zkbridge.SessionInfo;
import com.ez.json.tools.binding.JsonGenerator;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonTemplate {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5737-B16\n\u00c2\u00a9 Copyright Acme Ltd. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";
	
	private static final Logger L = LoggerFactory.getLogger(JsonTemplate.class);
	
	/**
	 * The %s receives the UUID's canonical string, giving /ez/ad/session/session- followed by the
	 * 36-character id.
	 */
	public static final String SESSION_MAPPING_NODE = "/ez/ad/session/session-%s";
	
	public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	public static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm:ss");

	
	
	public static String getSessionMappingNode(final UUID sessionId) {
		return String.format(SESSION_MAPPING_NODE, sessionId);
	}
	
	public static String getSessionNodePayload(final UUID environmentId, final SessionInfo si, final Map<String, String> debugInfo) {
		String json = null;
		// One timestamp feeds both the date and the time fields, so they describe the same
		// instant.
		final LocalDateTime date = LocalDateTime.now();
		
		final Map<String, Object> data = new HashMap<String, Object>() {{
			put("formatVersion", "1.0");
			put("sessionId",     si.getSessionId().toString());
			put("application",   new HashMap<String, Object>() {{
				put("id",   si.getApplicationId());
				put("name", si.getApplicationName());
			}});
			put("created", new HashMap<String, Object>() {{
				put("date", DATE_FORMAT.format(date));
				put("time", TIME_FORMAT.format(date));
				// The user object appears when either value is present; the other may then be
				// written as null.
				if(si.getUsername() != null || si.getDomain() != null) {
					put("user", new HashMap<String, Object>() {{
						put("name",   si.getUsername());
						put("domain", si.getDomain());
					}});
				}
				put("host", si.getHost());
			}});
		}};
		
		data.put("ext", new HashMap<String, Object>() {{
			put("environments", new ArrayList<String>() {{
				add(environmentId.toString());
			}});
			// debug_info is left out for a null or empty map; otherwise its entries are copied
			// into a new map.
			if(debugInfo != null && debugInfo.size() > 0) {
				put("debug_info", new HashMap<String, Object>() {{ putAll(debugInfo); }});
			}
		}});
		
		// Serialization failures are logged and yield a null return, which callers must check.
		try {
			json = JsonGenerator.toJsonString(data);
		} catch (Exception ex) {
			L.error("", ex);
		}
		
		return json;
	}
	

}
