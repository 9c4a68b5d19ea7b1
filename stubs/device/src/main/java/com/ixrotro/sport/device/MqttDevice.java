// Part of the hardware-device stand-in (see DeviceStandIn): the music box's remote-control side.
package com.ixrotro.sport.device;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The device on the broker. It listens on "toHardware/" + id for the app's requests
 * ({operation, hardkey, msgid, data}) and answers on "toApp/" + id with
 * {operation, hardkey, msgid, data} encrypted with its RSA private key (PKCS#1, 117-byte blocks,
 * Base64), which the app decrypts with the matching public key.
 *
 * CREATE_CONNECTION hands out a new hardware key; any other request must carry the current key,
 * else it is ignored (another remote has taken over). GET_DEV_STATUS, CHANGE_PROGRAM and
 * PLAY_CHANNEL answer base_info with the full status; SET_PAUSE_PLAY and SET_VOLUME answer with
 * the new value.
 */
final class MqttDevice implements MqttCallback {
    static final String TOPIC_TO_APP = "toApp/";
    static final String TOPIC_TO_HARDWARE = "toHardware/";
    private static final int PLAIN_BLOCK = 117; // 1024-bit key with PKCS#1 padding

    private final String deviceId;
    private final Map<String, Object> data;
    private final KeyPair keyPair;
    private final SecureRandom random = new SecureRandom();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> new Thread(r, "device-mqtt"));
    private MqttClient client;

    // Playback state
    private String hardwareKey = "";
    private String channelId;
    private int programIndex;
    private int trackIndex;
    private boolean playing = true;
    private int volume;

    MqttDevice(String deviceId, Map<String, Object> data) throws GeneralSecurityException {
        this.deviceId = deviceId;
        this.data = data;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
        volume = ((Number) data.get("volume")).intValue();
        channelId = Json.str(channels().get(0), "channel_id");
    }

    /** Base64 X.509 form of the public key the app must decrypt with. */
    String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    void connect(String brokerUri) throws MqttException {
        client = new MqttClient(brokerUri, "device-" + deviceId, new MemoryPersistence());
        client.setCallback(this);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        client.connect(options);
        client.subscribe(TOPIC_TO_HARDWARE + deviceId, 1);
        log("online at " + brokerUri + ", listening on " + TOPIC_TO_HARDWARE + deviceId);
    }

    void close() {
        worker.shutdownNow();
        try {
            if (client != null) {
                if (client.isConnected()) {
                    client.disconnect(1000);
                }
                client.close();
            }
        } catch (MqttException e) {
            log("close: " + e);
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String text = new String(message.getPayload(), StandardCharsets.UTF_8);
        // Answers are published from the worker: paho does not allow publishing from its callback.
        worker.execute(() -> handle(text));
    }

    @Override
    public void connectionLost(Throwable cause) {
        log("connection lost: " + cause);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @SuppressWarnings("unchecked")
    private synchronized void handle(String text) {
        Map<String, Object> request = Json.parseObject(text);
        if (request == null) {
            log("not a request: " + text);
            return;
        }
        String operation = Json.str(request, "operation");
        String hardkey = Json.str(request, "hardkey");
        String msgid = Json.str(request, "msgid");
        Map<String, Object> param = request.get("data") instanceof Map ? (Map<String, Object>) request.get("data") : new LinkedHashMap<>();
        log("<- " + operation + " msgid=" + msgid + " data=" + Json.write(param));

        if ("CREATE_CONNECTION".equals(operation)) {
            hardwareKey = newKey();
            reply(operation, hardkey, msgid, keyOnly());
            return;
        }
        if (hardwareKey.isEmpty() || !hardwareKey.equals(hardkey)) {
            log("ignored " + operation + ": hardkey " + hardkey + " is not the current one");
            return;
        }
        switch (operation) {
            case "GET_DEV_STATUS":
                reply("base_info", hardkey, msgid, status());
                break;
            case "SET_PAUSE_PLAY": {
                playing = "1".equals(Json.str(param, "ok"));
                Map<String, Object> answer = keyOnly();
                answer.put("ok", playing ? "1" : "0");
                reply(operation, hardkey, msgid, answer);
                break;
            }
            case "CHANGE_PROGRAM": {
                int count = programs().size();
                if (count > 0) {
                    programIndex = (programIndex + 1) % count;
                    trackIndex = 0;
                    playing = true;
                }
                reply("base_info", hardkey, msgid, status());
                break;
            }
            case "PLAY_CHANNEL": {
                String wanted = Json.str(param, "channel_id");
                for (Map<String, Object> channel : channels()) {
                    if (Json.str(channel, "channel_id").equals(wanted)) {
                        channelId = wanted;
                        programIndex = 0;
                        trackIndex = 0;
                        playing = true;
                    }
                }
                reply("base_info", hardkey, msgid, status());
                break;
            }
            case "SET_VOLUME": {
                int min = ((Number) data.get("min_volume")).intValue();
                int max = ((Number) data.get("max_volume")).intValue();
                try {
                    volume = Math.max(min, Math.min(max, Integer.parseInt(Json.str(param, "volume"))));
                } catch (NumberFormatException e) {
                    log("bad volume: " + param.get("volume"));
                }
                Map<String, Object> answer = keyOnly();
                answer.put("volume", String.valueOf(volume));
                reply(operation, hardkey, msgid, answer);
                break;
            }
            default:
                log("unknown operation " + operation + ", no answer");
        }
    }

    private Map<String, Object> keyOnly() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("hardwarekey", hardwareKey);
        return map;
    }

    /** The full status, every value as text; program_id "-1" on a channel with no content. */
    private Map<String, Object> status() {
        List<Map<String, Object>> programs = programs();
        Map<String, Object> program = programs.isEmpty() ? null : programs.get(programIndex);
        List<?> tsids = program == null ? List.of() : (List<?>) program.get("tsids");
        Map<String, Object> map = keyOnly();
        map.put("channel_id", channelId);
        map.put("program_id", program == null ? "-1" : Json.str(program, "program_id"));
        map.put("tsid", tsids.isEmpty() ? "" : String.valueOf(tsids.get(trackIndex % tsids.size())));
        map.put("pause_play", playing ? "1" : "0");
        map.put("volume", String.valueOf(volume));
        map.put("max_volume", Json.str(data, "max_volume"));
        map.put("min_volume", Json.str(data, "min_volume"));
        map.put("istask", "0");
        map.put("isvoice", "0");
        map.put("is_microphone", "0");
        map.put("timing_plan_id", "");
        map.put("eth_mac", Json.str(data, "eth_mac"));
        map.put("wifi_mac", Json.str(data, "wifi_mac"));
        return map;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> channels() {
        return (List<Map<String, Object>>) data.get("channels");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> programs() {
        for (Map<String, Object> channel : channels()) {
            if (Json.str(channel, "channel_id").equals(channelId)) {
                return (List<Map<String, Object>>) channel.get("programs");
            }
        }
        return new ArrayList<>();
    }

    private String newKey() {
        byte[] bytes = new byte[8];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private void reply(String operation, String hardkey, String msgid, Map<String, Object> answer) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("operation", operation);
        message.put("hardkey", hardkey);
        message.put("msgid", msgid);
        message.put("data", answer);
        String json = Json.write(message);
        try {
            client.publish(TOPIC_TO_APP + deviceId, encrypt(json).getBytes(StandardCharsets.US_ASCII), 1, false);
            log("-> " + json);
        } catch (MqttException | GeneralSecurityException e) {
            log("reply failed: " + e);
        }
    }

    /** RSA with the private key, block by block, then Base64. */
    private String encrypt(String json) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyPair.getPrivate());
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < plain.length; offset += PLAIN_BLOCK) {
            out.writeBytes(cipher.doFinal(plain, offset, Math.min(PLAIN_BLOCK, plain.length - offset)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static void log(String text) {
        DeviceStandIn.log("mqtt", text);
    }
}
