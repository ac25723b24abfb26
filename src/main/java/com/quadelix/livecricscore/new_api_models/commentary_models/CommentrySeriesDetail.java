/*
 * Declares a commentary model type with no fields or methods.
 */
package com.quadelix.livecricscore.new_api_models.commentary_models;

public class CommentrySeriesDetail {

}
