/*
 * Checks Translate in both directions: reading a JSON array of projects into ZkProjectInfo, with
 * defaults for absent fields, and writing the user and version request bodies.
 */
package com.ez.ezsource.connection.zkbridge.project.sso.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ez.ezsource.connection.zkbridge.project.Versions;
import com.ez.ezsource.connection.zkbridge.project.ZkProjectInfo;

import java.io.StringReader;
import java.util.List;
import java.util.UUID;

import javax.json.Json;

import org.junit.Test;

public class TranslateTest
{
	// =================================================================================================================
	@Test
	public void turnsProjectsJsonIntoProjectInfoSkippingAnUnreadableEntry() {
		// The JSON is written with single quotes and turned into double quotes before parsing, so
		// it needs no escaping. The four entries are a full one, one whose uid isn't a UUID, one
		// with null fields, and one with only uid and name.
		String json = ("["
			+ "{'uid': '3f1c8a52-6a0e-4c1b-9a57-2d8e4f0b7a11', 'name': 'PAYROLL', 'path': '/p', "
			+ " 'dbId': 'a6b1e0f4-2c3d-4e5f-8a9b-0c1d2e3f4a5b', 'dbName': 'PAYDB', 'dbSchema': 'PAY', 'useBRD': true, "
			+ " 'useCROSS': true, 'onMainfr': false, 'prjType': '2', 'metadata': {'owner': 'finance'}, "
			+ " 'modified': {'date': '2026-11-30'}},"
			+ "{'uid': 'not-a-uuid', 'name': 'BROKEN', 'path': null, 'dbId': null, 'dbName': null, 'dbSchema': null},"
			+ "{'uid': '8d2e4b61-1f7a-4a3c-b2d9-5e6f7a8b9c0d', 'name': 'PLAIN', 'path': null, 'dbId': null, "
			+ " 'dbName': null, 'dbSchema': null},"
			+ "{'uid': 'c1d2e3f4-a5b6-4c7d-8e9f-0a1b2c3d4e5f', 'name': 'BARE'}"
			+ "]").replace('\'', '"');

		List<ZkProjectInfo> l = Translate.dataToJSON(Json.createReader(new StringReader(json)).readArray());

		// Four entries go in and three come out: the one whose uid won't parse is expected to be
		// skipped, while the others keep their order.
		assertEquals(3, l.size());
		ZkProjectInfo p = l.get(0);
		assertEquals(UUID.fromString("3f1c8a52-6a0e-4c1b-9a57-2d8e4f0b7a11"), p.getId());
		assertEquals("PAYROLL", p.getName());
		assertEquals("/p", p.getlocalPath());
		assertEquals(UUID.fromString("a6b1e0f4-2c3d-4e5f-8a9b-0c1d2e3f4a5b"), p.getDbId());
		assertEquals("PAYDB", p.getDatabase());
		assertEquals("PAY", p.getDatabaseSchema());
		assertTrue(p.useBRD() && p.useCross() && !p.isOnMainframe());
		// The string "2" is expected to come back as the Long 2.
		assertEquals(Long.valueOf(2), p.getProjectType());
		assertEquals("finance", p.getMetadataJson().getString("owner"));
		assertEquals("2026-11-30", p.getLastBuild());

		ZkProjectInfo plain = l.get(1);
		assertEquals("PLAIN", plain.getName());
		assertFalse(plain.useBRD() || plain.useCross());
		// Without onMainfr the project is expected to count as on the mainframe; absent prjType,
		// metadata and modified give 0, null and an empty string.
		assertTrue(plain.isOnMainframe());
		assertEquals(Long.valueOf(0), plain.getProjectType());
		assertNull(plain.getMetadataJson());
		assertEquals("", plain.getLastBuild());
		assertNull(l.get(2).getlocalPath());
	}

	// -----------------------------------------------------------------------------------------------------------------
	@Test
	public void buildsTheUserAndVersionRequestBodies() {
		// A null domain and a null batch are both expected to be written as empty strings.
		assertEquals("{\"user\":\"ann\",\"domain\":\"\",\"accessCtrl\":true}",
			Translate.userAsJSON(new AboutMe("ann", null), true).toString());
		assertEquals("{\"schema\":\"5.1\",\"client\":\"6.0\",\"batch\":\"\"}",
			Translate.versionAsJSON(new Versions("5.1", "6.0", null)).toString());
	}
}
