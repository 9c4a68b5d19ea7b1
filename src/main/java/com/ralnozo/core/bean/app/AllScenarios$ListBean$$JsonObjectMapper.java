/*
 * Converts one AllScenarios.ListBean to and from a JSON object with the keys channel_id,
 * channel_name, is_subscribe and subscriber_type. parse loops over the keys and passes each one to
 * parseField. serialize writes the keys in a fixed order; the AllScenarios mapper calls it with
 * writeStartAndEnd true for each list element.
 */
package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AllScenarios$ListBean$$JsonObjectMapper extends JsonMapper<AllScenarios.ListBean> {

  @Override
  public AllScenarios.ListBean parse(JsonParser jsonParser) throws IOException {
    AllScenarios.ListBean instance = new AllScenarios.ListBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as a null array element, yields null, and the value is skipped.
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
  public void parseField(AllScenarios.ListBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("channel_id".equals(fieldName)) {
      // getValueAsString turns a JSON number into its text, for example 12 into "12", and gives
      // null for null, objects and arrays.
      instance.setChannel_id(jsonParser.getValueAsString(null));
    } else if ("channel_name".equals(fieldName)) {
      instance.setChannel_name(jsonParser.getValueAsString(null));
    } else if ("is_subscribe".equals(fieldName)) {
      // A numeric string such as "1" becomes 1, while null or non-numeric text becomes 0.
      instance.setIs_subscribe(jsonParser.getValueAsInt());
    } else if ("subscriber_type".equals(fieldName)) {
      instance.setSubscriber_type(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(AllScenarios.ListBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getChannel_id() != null) {
      jsonGenerator.writeStringField("channel_id", object.getChannel_id());
    }
    if (object.getChannel_name() != null) {
      jsonGenerator.writeStringField("channel_name", object.getChannel_name());
    }
    // Written every time, even when it is 0, because an int has no null state. The string keys
    // around it are left out when null.
    jsonGenerator.writeNumberField("is_subscribe", object.getIs_subscribe());
    if (object.getSubscriber_type() != null) {
      jsonGenerator.writeStringField("subscriber_type", object.getSubscriber_type());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
