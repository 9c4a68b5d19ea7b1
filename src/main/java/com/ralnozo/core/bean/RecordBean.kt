/*
 * Holds one record as mutable properties, all nullable Strings except the Long createTime. Each
 * starts at "" or 0, so a parse that never sees a key still leaves a non-null value. The
 * @JsonField annotations give the JSON keys that RecordBean$$JsonObjectMapper reads and writes,
 * and where no name is given the key is the property name itself.
 */
package com.ralnozo.core.bean

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.base.BaseLavaBean

@JsonObject
class RecordBean : BaseLavaBean() {

    @JsonField(name = ["program_id"])
    var programId: String? = ""

    @JsonField(name = ["program_name"])
    var programName: String? = ""

    var mid: String? = ""

    @JsonField(name = ["factory_name"])
    var factoryName: String? = ""

    @JsonField(name = ["song_name"])
    var songName: String? = ""

    @JsonField
    var source: String? = ""

    @JsonField
    var bchains: String? = ""

    @JsonField(name = ["scenario_id"])
    var scenarioId: String? = ""

    @JsonField
    var isonline: String? = ""

    @JsonField
    var picsrc: String? = ""

    @JsonField
    var songId: String? = ""

    @JsonField
    var playerId: String? = ""

    @JsonField
    var action: String? = ""

    @JsonField
    var id: String? = ""

    @JsonField(name = ["b_channel_id"])
    var bChannelId: String? = ""

    @JsonField(name = ["song_duration"])
    var songDuration: String? = ""

    /**
     * After a parse this is null only when the JSON holds an explicit null; a missing key leaves
     * 0.
     */
    @JsonField(name = ["create_time"])
    var createTime: Long? = 0

    @JsonField(name = ["device_id"])
    var deviceId: String? = ""

    @JsonField
    var picId: String? = ""

    @JsonField
    var bpush: String? = ""

    @JsonField(name = ["real_duration"])
    var realDuration: String? = ""

    @JsonField
    var pmid: String? = ""

    @JsonField(name = ["artist_id"])
    var artistId: String? = ""

    @JsonField(name = ["artists_name"])
    var artistsName: String? = ""

    /**
     * Like mid, this property has no annotation, so JSON never sets it and never receives it.
     */
    var version: String? = ""

    @JsonField
    var tsid: String? = ""

    @JsonField(name = ["channel_id"])
    var channelId: String? = ""

    @JsonField(name = ["source_name"])
    var sourceName: String? = ""

}
