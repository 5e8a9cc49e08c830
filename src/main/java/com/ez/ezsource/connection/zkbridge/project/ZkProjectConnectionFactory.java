/*
 * Creates and disposes project connections; through Lifecycle, ZkProjectConnectionFactoryImpl must
 * be initialized before create.
 */
package com.ez.ezsource.connection.zkbridge.project;

import com.ez.ezdao.impl.Lifecycle;

import org.apache.commons.configuration.Configuration;

public interface ZkProjectConnectionFactory extends Lifecycle {

	ZkProjectConnection create(final Configuration conf);
	void destroy(final ZkProjectConnection pc);
	
}
