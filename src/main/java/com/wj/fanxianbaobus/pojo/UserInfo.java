/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.wj.fanxianbaobus.pojo;

public class UserInfo {
}
