/*
 * Reads and writes SportSong as a flat JSON object with nine keys, six strings and three ints.
 * parse checks for an opening object, then for each key moves to its value and lets parseField
 * store it through a setter. serialize writes the keys in alphabetical order, skips null strings
 * and always writes the ints. Keys other than the nine are read past and dropped.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SportSong$$JsonObjectMapper extends JsonMapper<SportSong>
{

  @Override
  public SportSong parse(JsonParser jsonParser) throws IOException
  {
    SportSong instance = new SportSong();
    // Handles a parser that was passed in before its first token was read.
    if (jsonParser.getCurrentToken() == null)
    {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT)
    {
      // JSON null or any value that is not an object, such as a scalar in a song_list array,
      // returns null. skipChildren passes over an array so that reading resumes after it.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT)
    {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Needed for ignored keys whose value is an object or array. Without it, the loop would read
      // that value's inner keys as if they were this song's fields.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SportSong instance, String fieldName, JsonParser jsonParser) throws IOException
  {
    if ("eng_name".equals(fieldName))
    {
      instance.setEng_name(jsonParser.getValueAsString(null));
    }
    else if ("is_like".equals(fieldName))
    {
      // Numeric text is parsed, so "1" gives 1; null or any other text gives 0.
      instance.setIs_like(jsonParser.getValueAsInt());
    }
    else if ("other_img1".equals(fieldName))
    {
      instance.setOther_img1(jsonParser.getValueAsString(null));
    }
    else if ("picsrc".equals(fieldName))
    {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    }
    else if ("scene_id".equals(fieldName))
    {
      instance.setScene_id(jsonParser.getValueAsInt());
    }
    else if ("scene_name".equals(fieldName))
    {
      instance.setScene_name(jsonParser.getValueAsString(null));
    }
    else if ("song_id".equals(fieldName))
    {
      instance.setSong_id(jsonParser.getValueAsInt());
    }
    else if ("song_name".equals(fieldName))
    {
      instance.setSong_name(jsonParser.getValueAsString(null));
    }
    else if ("tsid".equals(fieldName))
    {
      // tsid is read as text, so a numeric value such as 12 is kept as the string "12".
      instance.setTsid(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SportSong object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException
  {
    if (writeStartAndEnd)
    {
      jsonGenerator.writeStartObject();
    }
    if (object.getEng_name() != null)
    {
      jsonGenerator.writeStringField("eng_name", object.getEng_name());
    }
    // is_like, scene_id and song_id have no null check because ints cannot be null, so each one is
    // written even when it is 0.
    jsonGenerator.writeNumberField("is_like", object.getIs_like());
    if (object.getOther_img1() != null)
    {
      jsonGenerator.writeStringField("other_img1", object.getOther_img1());
    }
    if (object.getPicsrc() != null)
    {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    jsonGenerator.writeNumberField("scene_id", object.getScene_id());
    if (object.getScene_name() != null)
    {
      jsonGenerator.writeStringField("scene_name", object.getScene_name());
    }
    jsonGenerator.writeNumberField("song_id", object.getSong_id());
    if (object.getSong_name() != null)
    {
      jsonGenerator.writeStringField("song_name", object.getSong_name());
    }
    if (object.getTsid() != null)
    {
      jsonGenerator.writeStringField("tsid", object.getTsid());
    }
    if (writeStartAndEnd)
    {
      jsonGenerator.writeEndObject();
    }
  }
}
