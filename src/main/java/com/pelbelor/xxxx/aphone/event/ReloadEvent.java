/*
 * Empty event class that carries no data, only its type.
 */
package com.pelbelor.xxxx.aphone.event;

public class ReloadEvent {
}
