/*
 * Maps InterruptInfoDB to and from JSON objects with Jackson's streaming parser and generator.
 * parse steps through the keys of one object and passes each value to parseField, which compares
 * the key against the thirteen known names and calls the matching setter; other keys are ignored.
 * serialize writes every long and int field unconditionally and each string field only when it is
 * non-null, under the same key names, so output fed back to parse rebuilds an equivalent bean.
 */
package com.ralnozo.core.bean.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InterruptInfoDB$$JsonObjectMapper extends JsonMapper<InterruptInfoDB> {

  @Override
  public InterruptInfoDB parse(JsonParser jsonParser) throws IOException {
    InterruptInfoDB instance = new InterruptInfoDB();
    // A fresh parser has no current token yet, so one step reaches the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object is skipped whole and yields null rather than a half-filled bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop stops at the matching END_OBJECT. Each pass reads the key, moves onto its value,
    // applies it, then skips any nested object or array.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(InterruptInfoDB instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("day_end".equals(fieldName)) {
      instance.setDay_end(jsonParser.getValueAsLong());
    }
    else if ("day_start".equals(fieldName)) {
      instance.setDay_start(jsonParser.getValueAsLong());
    }
    else if ("down_type".equals(fieldName)) {
      // When the key is absent, down_type and spot_type keep their "" defaults; a JSON null
      // replaces them with null through getValueAsString(null).
      instance.setDown_type(jsonParser.getValueAsString(null));
    }
    else if ("plan_id".equals(fieldName)) {
      instance.setPlan_id(jsonParser.getValueAsString(null));
    }
    else if ("plan_json".equals(fieldName)) {
      instance.setPlan_json(jsonParser.getValueAsString(null));
    }
    else if ("program".equals(fieldName)) {
      instance.setProgram(jsonParser.getValueAsString(null));
    }
    else if ("s_jet_lag".equals(fieldName)) {
      // For these long and int fields, a JSON null or non-numeric text yields 0 through the
      // parser's default, not an error.
      instance.setS_jet_lag(jsonParser.getValueAsLong());
    }
    else if ("spot_interval".equals(fieldName)) {
      instance.setSpot_interval(jsonParser.getValueAsInt());
    }
    else if ("spot_type".equals(fieldName)) {
      instance.setSpot_type(jsonParser.getValueAsString(null));
    }
    else if ("start_time_jet_lag".equals(fieldName)) {
      instance.setStart_time_jet_lag(jsonParser.getValueAsLong());
    }
    else if ("time_jet_lag".equals(fieldName)) {
      instance.setTime_jet_lag(jsonParser.getValueAsLong());
    }
    else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    }
    else if ("update_time".equals(fieldName)) {
      instance.setUpdate_time(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(InterruptInfoDB object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("day_end", object.getDay_end());
    jsonGenerator.writeNumberField("day_start", object.getDay_start());
    // Because down_type defaults to "", it is written unless it was explicitly set to null.
    if (object.getDown_type() != null) {
      jsonGenerator.writeStringField("down_type", object.getDown_type());
    }
    if (object.getPlan_id() != null) {
      jsonGenerator.writeStringField("plan_id", object.getPlan_id());
    }
    if (object.getPlan_json() != null) {
      jsonGenerator.writeStringField("plan_json", object.getPlan_json());
    }
    if (object.getProgram() != null) {
      jsonGenerator.writeStringField("program", object.getProgram());
    }
    // Primitive fields have no null state, so they are always emitted, with 0 for unset values.
    jsonGenerator.writeNumberField("s_jet_lag", object.getS_jet_lag());
    jsonGenerator.writeNumberField("spot_interval", object.getSpot_interval());
    if (object.getSpot_type() != null) {
      jsonGenerator.writeStringField("spot_type", object.getSpot_type());
    }
    jsonGenerator.writeNumberField("start_time_jet_lag", object.getStart_time_jet_lag());
    jsonGenerator.writeNumberField("time_jet_lag", object.getTime_jet_lag());
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    jsonGenerator.writeNumberField("update_time", object.getUpdate_time());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
