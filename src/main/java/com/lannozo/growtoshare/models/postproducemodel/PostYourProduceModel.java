/*
 * Declares no fields, so decoding any JSON into it keeps nothing.
 */
package com.lannozo.growtoshare.models.postproducemodel;

public class PostYourProduceModel {
}
