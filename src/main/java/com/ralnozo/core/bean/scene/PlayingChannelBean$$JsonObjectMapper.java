/*
 * Converts PlayingChannelBean to and from JSON using LoganSquare's JsonMapper over a Jackson
 * parser and generator. parse checks that the value is an object, then passes each key and its
 * value to parseField. parseField sets channelInfoBean through the nested ChannelInfoBean mapper
 * and sets progress as an int, and serialize writes those two keys back. The isPlaying and isPause
 * flags are neither read nor written here.
 */
package com.ralnozo.core.bean.scene;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PlayingChannelBean$$JsonObjectMapper extends JsonMapper<PlayingChannelBean> {
  private static final JsonMapper<ChannelInfoBean> CHANNEL_INFO_BEAN_MAPPER = LoganSquare.mapperFor(ChannelInfoBean.class);

  @Override
  public PlayingChannelBean parse(JsonParser jsonParser) throws IOException {
    PlayingChannelBean instance = new PlayingChannelBean();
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
      // Skips the object or array value of an ignored key so the next nextToken lands on a field
      // name. After a scalar, or a nested object that has been fully parsed, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PlayingChannelBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("channelInfoBean".equals(fieldName)) {
      instance.setChannelInfoBean(CHANNEL_INFO_BEAN_MAPPER.parse(jsonParser));
    } else if ("progress".equals(fieldName)) {
      instance.setProgress(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(PlayingChannelBean object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    if (object.getChannelInfoBean() != null) {
      generator.writeFieldName("channelInfoBean");
      CHANNEL_INFO_BEAN_MAPPER.serialize(object.getChannelInfoBean(), generator, true);
    }
    // progress is always written, as 0 by default, while channelInfoBean is left out when null.
    generator.writeNumberField("progress", object.getProgress());
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
