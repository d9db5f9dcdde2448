/*
 * Has no fields or methods; an instance carries only its type.
 */
package com.tortavo.huafen.bean;

public class EventStopServiceBean {
}
