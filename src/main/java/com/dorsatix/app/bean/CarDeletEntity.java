/*
 * Declares an empty class: no fields, and only the implicit default constructor.
 */
package com.dorsatix.app.bean;

public class CarDeletEntity {
}
