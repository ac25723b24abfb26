/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.quadelix.livecricscore.new_api_models.matches_list;

public class LiveStreamsModel {
}
