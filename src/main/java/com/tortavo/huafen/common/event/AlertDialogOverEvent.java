/*
 * Empty marker class with no fields or methods; only its type carries meaning.
 */
package com.tortavo.huafen.common.event;

public class AlertDialogOverEvent {
}
