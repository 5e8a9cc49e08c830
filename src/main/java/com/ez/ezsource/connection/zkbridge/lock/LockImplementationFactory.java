package com.ez.ezsource.connection.zkbridge.lock;

import com.ez.ezdao.impl.Lifecycle;

/**
 * Factory of the locks a connection takes.
 */
public interface LockImplementationFactory
    extends Lifecycle
{
}
