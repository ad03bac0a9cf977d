/*
 * Empty class with no fields or methods of its own.
 */
package com.belnofen.yan.dnine.entity.event;

public class UserEvent {
}
