/*
 * Empty class with no members; HomeFragment creates an instance to post on the EventBus.
 */
package com.belnofen.yan.dnine.entity.event;

public class Tomain {
}
