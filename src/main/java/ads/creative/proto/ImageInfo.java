package ads.creative.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageInfo extends
        GeneratedMessageLite<ImageInfo,
                ImageInfoBuilder> implements
        MessageLiteOrBuilder {

    public static final int IMAGEURL_FIELD_NUMBER = 1;
    public static final int WIDTH_FIELD_NUMBER = 2;
    public static final int HEIGHT_FIELD_NUMBER = 3;
    private static volatile Parser<ImageInfo> PARSER;
    static final ImageInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ImageInfo();
        GeneratedMessageLite.registerDefaultInstance(ImageInfo.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private String imageUrl_;
    private int width_;
    private int height_;

    private ImageInfo() {
        imageUrl_ = "";
    }

    public static ImageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ImageInfoBuilder newBuilder() {
        return (ImageInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<ImageInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ImageInfo parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ImageInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ImageInfo parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ImageInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ImageInfo parseFrom(
            byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ImageInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ImageInfo parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ImageInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ImageInfo parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ImageInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ImageInfo parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ImageInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void clearHeight() {
        bitField0_ = (bitField0_ & ~0x00000004);
        height_ = 0;
    }

    private void clearImageUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        imageUrl_ = getDefaultInstance().getImageUrl();
    }

    private void clearWidth() {
        bitField0_ = (bitField0_ & ~0x00000002);
        width_ = 0;
    }

    public int getHeight() {
        return height_;
    }

    private void setHeight(int value) {
        bitField0_ |= 0x00000004;
        height_ = value;
    }

    public String getImageUrl() {
        return imageUrl_;
    }

    public ByteString getImageUrlBytes() {
        return ByteString.copyFromUtf8(imageUrl_);
    }

    void setImageUrl(String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        imageUrl_ = value;
    }

    private void setImageUrlBytes(ByteString value) {
        GeneratedMessageLite.checkByteStringIsUtf8(value);
        imageUrl_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    public int getWidth() {
        return width_;
    }

    private void setWidth(int value) {
        bitField0_ |= 0x00000002;
        width_ = value;
    }

    public boolean hasHeight() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public boolean hasImageUrl() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public boolean hasWidth() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ImageInfo();
            }
            case NEW_BUILDER: {
                return new ImageInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "imageUrl_",
                        "width_",
                        "height_",
                };
                String info =
                        "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                                "\u1004\u0001\u0003\u1004\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ImageInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ImageInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static ImageInfoBuilder newBuilder(ImageInfo prototype) {
        return (ImageInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
