/*
 * Empty marker interface that the three service callback interfaces extend.
 */
package com.pelratec.mancosa.service.callbacks;

public interface BaseCallback {
}
