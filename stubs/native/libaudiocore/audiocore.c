/*
 * Stands in for the native audio renderer libaudiocore that com.baidu.util.audiocore.AudioPlayer
 * loads. A plain replacement: it keeps each player's state, hands out the PCM data of a WAV file
 * (any other file plays as silence of the length its size gives at 128 kbit/s) and posts the
 * player's events (prepared, completion, seek complete) through AudioPlayer.postEventFromNative.
 * Effects only store their values. The pom builds it with gcc into target/native/libaudiocore.so.
 */
#include <jni.h>
#include <fcntl.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#define MAX_PLAYERS 64
#define MEDIA_PREPARED 1
#define MEDIA_PLAYBACK_COMPLETE 2
#define MEDIA_SEEK_COMPLETE 4
#define EFFECTS 10
#define BANDS 10

typedef struct {
    int used;
    jobject weak_ref;          /* the WeakReference handed to native_setup */
    pthread_mutex_t lock;
    int fd;
    int64_t offset;            /* where the source starts in the file */
    int64_t length;            /* bytes of the source, or -1 for up to the end of the file */
    int is_wav;
    int sample_rate, channels, bits;
    int64_t data_start;        /* first PCM byte, relative to offset */
    int64_t data_size;         /* PCM bytes in the source */
    int64_t pos;               /* next PCM byte to render, relative to data_start */
    int prepared, playing, looping, completed;
    int duration_ms;
    short effect[EFFECTS];
    int effect_on[EFFECTS];
    int eq[BANDS];
    int visual_buffer;
    int64_t download_pos;
} Player;

static Player players[MAX_PLAYERS];
static pthread_mutex_t table_lock = PTHREAD_MUTEX_INITIALIZER;
static jclass player_class;
static jfieldID context_field;
static jmethodID post_event;
static int player_flag;

static Player *get(JNIEnv *env, jobject thiz) {
    int slot = (*env)->GetIntField(env, thiz, context_field);
    if (slot <= 0 || slot > MAX_PLAYERS || !players[slot - 1].used) {
        return NULL;
    }
    return &players[slot - 1];
}

static void post(JNIEnv *env, Player *p, int what, int arg1, int arg2) {
    if (p->weak_ref != NULL) {
        (*env)->CallStaticVoidMethod(env, player_class, post_event, p->weak_ref, what, arg1, arg2, NULL);
    }
}

static void close_source(Player *p) {
    if (p->fd >= 0) {
        close(p->fd);
    }
    p->fd = -1;
    p->prepared = p->playing = p->completed = 0;
    p->pos = 0;
    p->duration_ms = 0;
}

static int64_t source_size(Player *p) {
    struct stat st;
    if (p->fd < 0 || fstat(p->fd, &st) != 0) {
        return 0;
    }
    int64_t size = st.st_size - p->offset;
    if (p->length >= 0 && p->length < size) {
        size = p->length;
    }
    return size < 0 ? 0 : size;
}

static int read_at(Player *p, int64_t where, void *buf, int n) {
    return (int) pread(p->fd, buf, n, p->offset + where);
}

static uint32_t le32(const unsigned char *b) {
    return b[0] | (b[1] << 8) | (b[2] << 16) | ((uint32_t) b[3] << 24);
}

static uint16_t le16(const unsigned char *b) {
    return b[0] | (b[1] << 8);
}

/* Reads a RIFF/WAVE header; anything else is taken as 44.1 kHz 16-bit stereo silence. */
static void parse(Player *p) {
    unsigned char head[12], chunk[8], fmt[16];
    int64_t size = source_size(p);
    p->is_wav = 0;
    p->sample_rate = 44100;
    p->channels = 2;
    p->bits = 16;
    p->data_start = 0;
    if (read_at(p, 0, head, 12) == 12 && memcmp(head, "RIFF", 4) == 0 && memcmp(head + 8, "WAVE", 4) == 0) {
        int64_t at = 12;
        while (read_at(p, at, chunk, 8) == 8) {
            uint32_t len = le32(chunk + 4);
            if (memcmp(chunk, "fmt ", 4) == 0 && read_at(p, at + 8, fmt, 16) == 16) {
                p->channels = le16(fmt + 2);
                p->sample_rate = (int) le32(fmt + 4);
                p->bits = le16(fmt + 14);
            } else if (memcmp(chunk, "data", 4) == 0) {
                p->is_wav = 1;
                p->data_start = at + 8;
                p->data_size = len;
                break;
            }
            at += 8 + len + (len & 1);
        }
    }
    int byte_rate = p->sample_rate * p->channels * p->bits / 8;
    if (!p->is_wav) {
        /* silence as long as the file would play at 128 kbit/s */
        int64_t ms = size * 8 / 128;
        p->data_size = ms * byte_rate / 1000;
    }
    p->duration_ms = byte_rate > 0 ? (int) (p->data_size * 1000 / byte_rate) : 0;
    p->pos = 0;
    p->completed = 0;
    p->prepared = 1;
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_native_1init(JNIEnv *env, jclass clazz) {
    player_class = (*env)->NewGlobalRef(env, clazz);
    context_field = (*env)->GetFieldID(env, clazz, "mNativeContext", "I");
    post_event = (*env)->GetStaticMethodID(env, clazz, "postEventFromNative",
            "(Ljava/lang/Object;IIILjava/lang/Object;)V");
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_native_1setup(JNIEnv *env, jobject thiz, jobject weak) {
    pthread_mutex_lock(&table_lock);
    for (int i = 0; i < MAX_PLAYERS; i++) {
        if (!players[i].used) {
            Player *p = &players[i];
            memset(p, 0, sizeof(*p));
            p->used = 1;
            p->fd = -1;
            p->length = -1;
            p->weak_ref = (*env)->NewGlobalRef(env, weak);
            for (int e = 0; e < EFFECTS; e++) {
                p->effect[e] = 0;
            }
            p->effect[1] = 100; /* EFFECT_VOLUME: full volume */
            pthread_mutex_init(&p->lock, NULL);
            (*env)->SetIntField(env, thiz, context_field, i + 1);
            break;
        }
    }
    pthread_mutex_unlock(&table_lock);
}

static void free_player(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&table_lock);
    Player *p = get(env, thiz);
    if (p != NULL) {
        pthread_mutex_lock(&p->lock);
        close_source(p);
        if (p->weak_ref != NULL) {
            (*env)->DeleteGlobalRef(env, p->weak_ref);
        }
        p->weak_ref = NULL;
        p->used = 0;
        pthread_mutex_unlock(&p->lock);
        pthread_mutex_destroy(&p->lock);
    }
    (*env)->SetIntField(env, thiz, context_field, 0);
    pthread_mutex_unlock(&table_lock);
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_native_1finalize(JNIEnv *env, jobject thiz) {
    free_player(env, thiz);
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer__1release(JNIEnv *env, jobject thiz) {
    free_player(env, thiz);
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_SetPlayerFlag(JNIEnv *env, jclass clazz, jint flag) {
    player_flag = flag;
}

JNIEXPORT jstring JNICALL Java_com_baidu_util_audiocore_AudioPlayer_getVersion(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "audiocore stand-in 1.0");
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_setDataSource__Ljava_lang_String_2(JNIEnv *env, jobject thiz, jstring path) {
    Player *p = get(env, thiz);
    if (p == NULL || path == NULL) {
        return;
    }
    const char *s = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&p->lock);
    close_source(p);
    p->fd = open(s, O_RDONLY);
    p->offset = 0;
    p->length = -1;
    pthread_mutex_unlock(&p->lock);
    (*env)->ReleaseStringUTFChars(env, path, s);
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_setDataSource__Ljava_io_FileDescriptor_2JJ(JNIEnv *env, jobject thiz, jobject fdObj, jlong offset, jlong length) {
    Player *p = get(env, thiz);
    if (p == NULL || fdObj == NULL) {
        return;
    }
    jclass fdClass = (*env)->GetObjectClass(env, fdObj);
    jfieldID fdField = (*env)->GetFieldID(env, fdClass, "fd", "I");
    int fd = (*env)->GetIntField(env, fdObj, fdField);
    pthread_mutex_lock(&p->lock);
    close_source(p);
    /* the caller closes its descriptor right after this call, so a copy is kept */
    p->fd = fd >= 0 ? dup(fd) : -1;
    p->offset = offset;
    p->length = length;
    pthread_mutex_unlock(&p->lock);
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer__1prepare(JNIEnv *env, jobject thiz) {
    Player *p = get(env, thiz);
    if (p == NULL) {
        return;
    }
    pthread_mutex_lock(&p->lock);
    if (p->fd >= 0) {
        parse(p);
    }
    pthread_mutex_unlock(&p->lock);
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer__1prepareAsync(JNIEnv *env, jobject thiz) {
    Player *p = get(env, thiz);
    if (p == NULL) {
        return;
    }
    pthread_mutex_lock(&p->lock);
    int ok = p->fd >= 0;
    if (ok) {
        parse(p);
    }
    pthread_mutex_unlock(&p->lock);
    if (ok) {
        post(env, p, MEDIA_PREPARED, 0, 0);
    }
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer__1start(JNIEnv *env, jobject thiz) {
    Player *p = get(env, thiz);
    if (p != NULL) {
        pthread_mutex_lock(&p->lock);
        p->playing = p->prepared;
        pthread_mutex_unlock(&p->lock);
    }
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer__1pause(JNIEnv *env, jobject thiz) {
    Player *p = get(env, thiz);
    if (p != NULL) {
        pthread_mutex_lock(&p->lock);
        p->playing = 0;
        pthread_mutex_unlock(&p->lock);
    }
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer__1stop(JNIEnv *env, jobject thiz) {
    Player *p = get(env, thiz);
    if (p != NULL) {
        pthread_mutex_lock(&p->lock);
        p->playing = 0;
        p->pos = 0;
        pthread_mutex_unlock(&p->lock);
    }
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer__1reset(JNIEnv *env, jobject thiz) {
    Player *p = get(env, thiz);
    if (p != NULL) {
        pthread_mutex_lock(&p->lock);
        close_source(p);
        pthread_mutex_unlock(&p->lock);
    }
}

JNIEXPORT jboolean JNICALL Java_com_baidu_util_audiocore_AudioPlayer__1isPlaying(JNIEnv *env, jobject thiz) {
    Player *p = get(env, thiz);
    return p != NULL && p->playing;
}

JNIEXPORT jint JNICALL Java_com_baidu_util_audiocore_AudioPlayer_getDuration(JNIEnv *env, jobject thiz) {
    Player *p = get(env, thiz);
    return p != NULL ? p->duration_ms : 0;
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer__1seekTo(JNIEnv *env, jobject thiz, jint msec) {
    Player *p = get(env, thiz);
    if (p == NULL) {
        return;
    }
    pthread_mutex_lock(&p->lock);
    int frame = p->channels * p->bits / 8;
    int64_t byte_rate = (int64_t) p->sample_rate * frame;
    int64_t to = byte_rate * msec / 1000;
    if (frame > 0) {
        to -= to % frame;
    }
    p->pos = to > p->data_size ? p->data_size : to;
    p->completed = 0;
    pthread_mutex_unlock(&p->lock);
    post(env, p, MEDIA_SEEK_COMPLETE, 0, 0);
}

JNIEXPORT jint JNICALL Java_com_baidu_util_audiocore_AudioPlayer_getRenderSampleRate(JNIEnv *env, jobject thiz) {
    Player *p = get(env, thiz);
    return p != NULL ? p->sample_rate : 44100;
}

JNIEXPORT jint JNICALL Java_com_baidu_util_audiocore_AudioPlayer_getRenderChannels(JNIEnv *env, jobject thiz) {
    Player *p = get(env, thiz);
    return p != NULL ? p->channels : 2;
}

JNIEXPORT jint JNICALL Java_com_baidu_util_audiocore_AudioPlayer_getRenderBitsPerSample(JNIEnv *env, jobject thiz) {
    Player *p = get(env, thiz);
    return p != NULL ? p->bits : 16;
}

/*
 * Hands out the next PCM bytes while playing. Returns 0 when there is nothing yet (paused, or the
 * file is still being downloaded) and posts completion once the end of the data is reached.
 */
JNIEXPORT jint JNICALL Java_com_baidu_util_audiocore_AudioPlayer_getRenderBuffer(JNIEnv *env, jobject thiz, jint size, jbyteArray buffer) {
    Player *p = get(env, thiz);
    if (p == NULL || size <= 0) {
        return 0;
    }
    unsigned char chunk[10240];
    int n = 0, complete = 0;
    pthread_mutex_lock(&p->lock);
    if (p->playing && p->prepared) {
        int64_t left = p->data_size - p->pos;
        int want = size > (int) sizeof(chunk) ? (int) sizeof(chunk) : size;
        if (left < want) {
            want = (int) left;
        }
        if (want > 0) {
            if (p->is_wav) {
                n = read_at(p, p->data_start + p->pos, chunk, want);
                if (n < 0) {
                    n = 0;
                }
            } else {
                memset(chunk, 0, want);
                n = want;
            }
            p->pos += n;
        } else if (p->looping) {
            p->pos = 0;
        } else if (!p->completed) {
            p->completed = 1;
            p->playing = 0;
            complete = 1;
        }
    }
    pthread_mutex_unlock(&p->lock);
    if (n > 0) {
        (*env)->SetByteArrayRegion(env, buffer, 0, n, (const jbyte *) chunk);
    }
    if (complete) {
        post(env, p, MEDIA_PLAYBACK_COMPLETE, 0, 0);
    }
    return n;
}

JNIEXPORT jboolean JNICALL Java_com_baidu_util_audiocore_AudioPlayer_isLooping(JNIEnv *env, jobject thiz) {
    Player *p = get(env, thiz);
    return p != NULL && p->looping;
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_setLooping(JNIEnv *env, jobject thiz, jboolean looping) {
    Player *p = get(env, thiz);
    if (p != NULL) {
        p->looping = looping;
    }
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer__1setVisualBuffer(JNIEnv *env, jobject thiz, jint size) {
    Player *p = get(env, thiz);
    if (p != NULL) {
        p->visual_buffer = size;
    }
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_setOnlineDownloadCurpos(JNIEnv *env, jobject thiz, jlong curpos) {
    Player *p = get(env, thiz);
    if (p != NULL) {
        p->download_pos = curpos;
    }
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_bypassResumeAllEffects(JNIEnv *env, jobject thiz, jboolean enabled) {
    Player *p = get(env, thiz);
    if (p != NULL) {
        for (int e = 0; e < EFFECTS; e++) {
            p->effect_on[e] = enabled;
        }
    }
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_enableEffect(JNIEnv *env, jobject thiz, jint effect, jboolean enabled) {
    Player *p = get(env, thiz);
    if (p != NULL && effect >= 0 && effect < EFFECTS) {
        p->effect_on[effect] = enabled;
    }
}

JNIEXPORT jshort JNICALL Java_com_baidu_util_audiocore_AudioPlayer_getEffectParam(JNIEnv *env, jobject thiz, jint effect, jint command, jshort band) {
    Player *p = get(env, thiz);
    if (p == NULL || effect < 0 || effect >= EFFECTS) {
        return 0;
    }
    if (effect == 2 && band >= 0 && band < BANDS) {
        return (jshort) p->eq[band];
    }
    return p->effect[effect];
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_setEffectParam(JNIEnv *env, jobject thiz, jint effect, jint command, jshort band, jshort value) {
    Player *p = get(env, thiz);
    if (p == NULL || effect < 0 || effect >= EFFECTS) {
        return;
    }
    if (effect == 2 && band >= 0 && band < BANDS) {
        p->eq[band] = value;
    } else {
        p->effect[effect] = value;
    }
}

/* min, max and default of an effect's level */
JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_getEffectParamRange(JNIEnv *env, jobject thiz, jint effect, jint command, jintArray range) {
    jint values[3] = { 0, 100, effect == 1 ? 100 : 0 };
    if (effect == 2 || effect == 3) {
        values[0] = -100;
        values[2] = 0;
    }
    jsize n = (*env)->GetArrayLength(env, range);
    (*env)->SetIntArrayRegion(env, range, 0, n < 3 ? n : 3, values);
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_getEQLevels(JNIEnv *env, jobject thiz, jintArray levels) {
    Player *p = get(env, thiz);
    if (p == NULL) {
        return;
    }
    jsize n = (*env)->GetArrayLength(env, levels);
    (*env)->SetIntArrayRegion(env, levels, 0, n < BANDS ? n : BANDS, p->eq);
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_setEQLevels(JNIEnv *env, jobject thiz, jintArray levels) {
    Player *p = get(env, thiz);
    if (p == NULL || levels == NULL) {
        return;
    }
    jsize n = (*env)->GetArrayLength(env, levels);
    (*env)->GetIntArrayRegion(env, levels, 0, n < BANDS ? n : BANDS, p->eq);
}

JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer_getFreqValueRange(JNIEnv *env, jobject thiz, jintArray range) {
    jint values[2] = { 0, 100 };
    jsize n = (*env)->GetArrayLength(env, range);
    (*env)->SetIntArrayRegion(env, range, 0, n < 2 ? n : 2, values);
}

/* No spectrum is computed: the frequency data reads as silence. */
JNIEXPORT void JNICALL Java_com_baidu_util_audiocore_AudioPlayer__1getFreqData(JNIEnv *env, jobject thiz, jint offset, jint num, jintArray values) {
    jsize n = (*env)->GetArrayLength(env, values);
    if (num < n) {
        n = num;
    }
    for (jsize i = 0; i < n; i++) {
        jint zero = 0;
        (*env)->SetIntArrayRegion(env, values, i, 1, &zero);
    }
}
