/*
 * Maps CheckContentSyncBean to and from JSON, handling the four integer update times directly and
 * passing the nested sync_list object to the mapper LoganSquare provides for SyscListBean. parse
 * loops over the object's keys. For sync_list, the nested mapper consumes the whole sub-object and
 * leaves the parser on its closing brace, so the outer loop continues at the next key.
 */
package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CheckContentSyncBean$$JsonObjectMapper extends JsonMapper<CheckContentSyncBean> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call.
   */
  private static final JsonMapper<SyscListBean> SYNC_LIST_BEAN_MAPPER = LoganSquare.mapperFor(SyscListBean.class);

  @Override
  public CheckContentSyncBean parse(JsonParser jsonParser) throws IOException {
    CheckContentSyncBean instance = new CheckContentSyncBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CheckContentSyncBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("folder_update_time".equals(fieldName)) {
      instance.setFolder_update_time(jsonParser.getValueAsInt());
    } else if ("play_plan_update_time".equals(fieldName)) {
      instance.setPlay_plan_update_time(jsonParser.getValueAsInt());
    } else if ("spot_play_plan_update_time".equals(fieldName)) {
      instance.setSpot_play_plan_update_time(jsonParser.getValueAsInt());
    } else if ("spot_update_time".equals(fieldName)) {
      instance.setSpot_update_time(jsonParser.getValueAsInt());
    } else if ("sync_list".equals(fieldName)) {
      // If sync_list is not an object, e.g. null, the nested parse returns null and the field is
      // cleared.
      instance.setSync_list(SYNC_LIST_BEAN_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(CheckContentSyncBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The integer times are always written, so an unset one appears as 0.
    jsonGenerator.writeNumberField("folder_update_time", object.getFolder_update_time());
    jsonGenerator.writeNumberField("play_plan_update_time", object.getPlay_plan_update_time());
    jsonGenerator.writeNumberField("spot_play_plan_update_time", object.getSpot_play_plan_update_time());
    jsonGenerator.writeNumberField("spot_update_time", object.getSpot_update_time());
    if (object.getSync_list() != null) {
      // The key is written here and the nested mapper is told to write its own braces, which gives
      // "sync_list":{...}.
      jsonGenerator.writeFieldName("sync_list");
      SYNC_LIST_BEAN_MAPPER.serialize(object.getSync_list(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
