/*
 * Declares no fields or methods, so instances carry only their type.
 */
package com.solrorel.shq.bean;

public class MessageEvent {
}
