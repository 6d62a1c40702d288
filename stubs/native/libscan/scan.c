/*
 * Stands in for the native libscan (media-file scanner) behind cn.dradaria.music.scan.MusicScanner:
 * walks a folder tree, reads the tags of the audio files it finds (ID3v2, ID3v1, WAV INFO, FLAC
 * Vorbis comments and pictures) and their durations (MP3 frames, WAV, FLAC), and reports them to
 * the MusicFoundListener. Built with gcc into libscan.so and loaded through java.library.path.
 */
#include <jni.h>

#include <ctype.h>
#include <dirent.h>
#include <iconv.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>

#define TEXT_MAX 512

typedef struct {
    char title[TEXT_MAX];
    char artist[TEXT_MAX];
    char album[TEXT_MAX];
    char albumartist[TEXT_MAX];
    char composer[TEXT_MAX];
    int track;
    int year;
    long long duration; /* milliseconds, 0 when unknown */
    unsigned char *art;
    size_t art_len;
    int art_type;
} tags_t;

typedef struct {
    JNIEnv *env;
    jobject scanner;
    jobject client;
    jfieldID stop_field;
    jmethodID on_scanning_path;
    jmethodID on_music_found;
    jmethodID on_lrc_found;
    jmethodID is_skipped_music;
    const char *charset; /* for tags stored in the phone's 8-bit encoding, NULL = ISO-8859-1 */
    int failed;
} scan_t;

/* ---------- text helpers ---------- */

static void put_utf8(char *out, size_t outsz, size_t *pos, unsigned int c) {
    char buf[4];
    size_t n;
    if (c < 0x80) {
        buf[0] = (char) c; n = 1;
    } else if (c < 0x800) {
        buf[0] = (char) (0xC0 | (c >> 6)); buf[1] = (char) (0x80 | (c & 0x3F)); n = 2;
    } else if (c < 0x10000) {
        buf[0] = (char) (0xE0 | (c >> 12)); buf[1] = (char) (0x80 | ((c >> 6) & 0x3F));
        buf[2] = (char) (0x80 | (c & 0x3F)); n = 3;
    } else {
        buf[0] = (char) (0xF0 | (c >> 18)); buf[1] = (char) (0x80 | ((c >> 12) & 0x3F));
        buf[2] = (char) (0x80 | ((c >> 6) & 0x3F)); buf[3] = (char) (0x80 | (c & 0x3F)); n = 4;
    }
    if (*pos + n < outsz) {
        memcpy(out + *pos, buf, n);
        *pos += n;
    }
    out[*pos] = 0;
}

static void trim(char *s) {
    size_t n = strlen(s);
    while (n > 0 && (s[n - 1] == ' ' || s[n - 1] == '\t' || s[n - 1] == '\r' || s[n - 1] == '\n')) {
        s[--n] = 0;
    }
}

static int is_ascii(const unsigned char *p, size_t n) {
    size_t i;
    for (i = 0; i < n; i++) {
        if (p[i] >= 0x80) return 0;
    }
    return 1;
}

/* 8-bit text: the phone's encoding when the locale names one and the text converts, else Latin-1. */
static void bytes_to_utf8(scan_t *s, const unsigned char *p, size_t n, char *out, size_t outsz) {
    size_t pos = 0, i;
    out[0] = 0;
    while (n > 0 && p[n - 1] == 0) n--;
    for (i = 0; i < n; i++) {
        if (p[i] == 0) { n = i; break; }
    }
    if (s->charset != NULL && !is_ascii(p, n)) {
        iconv_t cd = iconv_open("UTF-8", s->charset);
        if (cd != (iconv_t) -1) {
            char *in = (char *) p, *o = out;
            size_t inleft = n, outleft = outsz - 1;
            size_t r = iconv(cd, &in, &inleft, &o, &outleft);
            iconv_close(cd);
            if (r != (size_t) -1 && inleft == 0) {
                *o = 0;
                trim(out);
                return;
            }
        }
    }
    for (i = 0; i < n; i++) put_utf8(out, outsz, &pos, p[i]);
    trim(out);
}

static void utf16_to_utf8(const unsigned char *p, size_t n, int big_endian, char *out, size_t outsz) {
    size_t pos = 0, i;
    out[0] = 0;
    for (i = 0; i + 1 < n; i += 2) {
        unsigned int c = big_endian ? (p[i] << 8 | p[i + 1]) : (p[i + 1] << 8 | p[i]);
        if (c == 0) break;
        if (c >= 0xD800 && c < 0xDC00 && i + 3 < n) {
            unsigned int d = big_endian ? (p[i + 2] << 8 | p[i + 3]) : (p[i + 3] << 8 | p[i + 2]);
            if (d >= 0xDC00 && d < 0xE000) {
                c = 0x10000 + ((c - 0xD800) << 10) + (d - 0xDC00);
                i += 2;
            }
        }
        put_utf8(out, outsz, &pos, c);
    }
    trim(out);
}

static void utf8_copy(const unsigned char *p, size_t n, char *out, size_t outsz) {
    size_t i;
    for (i = 0; i < n && p[i] != 0; i++) {}
    n = i;
    if (n >= outsz) n = outsz - 1;
    /* do not cut a character in half */
    while (n > 0 && n < i && (p[n] & 0xC0) == 0x80) n--;
    memcpy(out, p, n);
    out[n] = 0;
    trim(out);
}

/* ID3v2 text: the first byte names the encoding. */
static void id3_text(scan_t *s, const unsigned char *p, size_t n, char *out, size_t outsz) {
    out[0] = 0;
    if (n < 1) return;
    switch (p[0]) {
    case 1:
        if (n >= 3 && p[1] == 0xFE && p[2] == 0xFF) utf16_to_utf8(p + 3, n - 3, 1, out, outsz);
        else if (n >= 3 && p[1] == 0xFF && p[2] == 0xFE) utf16_to_utf8(p + 3, n - 3, 0, out, outsz);
        else utf16_to_utf8(p + 1, n - 1, 0, out, outsz);
        break;
    case 2:
        utf16_to_utf8(p + 1, n - 1, 1, out, outsz);
        break;
    case 3:
        utf8_copy(p + 1, n - 1, out, outsz);
        break;
    default:
        bytes_to_utf8(s, p + 1, n - 1, out, outsz);
        break;
    }
}

/* Leading number of "3/12" or "2010-05-01"; 0 when there is none. */
static int leading_int(const char *t) {
    int v = 0;
    while (*t == ' ') t++;
    while (*t >= '0' && *t <= '9') {
        v = v * 10 + (*t - '0');
        t++;
        if (v > 100000) break;
    }
    return v;
}

static unsigned int be32(const unsigned char *p) {
    return ((unsigned int) p[0] << 24) | (p[1] << 16) | (p[2] << 8) | p[3];
}

static unsigned int le32(const unsigned char *p) {
    return ((unsigned int) p[3] << 24) | (p[2] << 16) | (p[1] << 8) | p[0];
}

static unsigned int syncsafe(const unsigned char *p) {
    return ((p[0] & 0x7F) << 21) | ((p[1] & 0x7F) << 14) | ((p[2] & 0x7F) << 7) | (p[3] & 0x7F);
}

static void set_art(tags_t *t, const unsigned char *p, size_t n, int type) {
    if (n == 0) return;
    /* keep the first picture unless a front cover (type 3) comes later */
    if (t->art != NULL && !(type == 3 && t->art_type != 3)) return;
    free(t->art);
    t->art = malloc(n);
    if (t->art == NULL) { t->art_len = 0; return; }
    memcpy(t->art, p, n);
    t->art_len = n;
    t->art_type = type;
}

/* ---------- ID3 ---------- */

static size_t unsync(unsigned char *p, size_t n) {
    size_t i, j = 0;
    for (i = 0; i < n; i++) {
        p[j++] = p[i];
        if (p[i] == 0xFF && i + 1 < n && p[i + 1] == 0x00) i++;
    }
    return j;
}

/* Skips a NUL-terminated string in the given ID3 encoding; returns bytes consumed. */
static size_t skip_terminated(const unsigned char *p, size_t n, int enc) {
    size_t i;
    if (enc == 1 || enc == 2) {
        for (i = 0; i + 1 < n; i += 2) {
            if (p[i] == 0 && p[i + 1] == 0) return i + 2;
        }
        return n;
    }
    for (i = 0; i < n; i++) {
        if (p[i] == 0) return i + 1;
    }
    return n;
}

static void id3_frame(scan_t *s, tags_t *t, const char *id, const unsigned char *d, size_t n) {
    char buf[TEXT_MAX];
    if (!strcmp(id, "TIT2") || !strcmp(id, "TT2")) {
        id3_text(s, d, n, t->title, TEXT_MAX);
    } else if (!strcmp(id, "TPE1") || !strcmp(id, "TP1")) {
        id3_text(s, d, n, t->artist, TEXT_MAX);
    } else if (!strcmp(id, "TALB") || !strcmp(id, "TAL")) {
        id3_text(s, d, n, t->album, TEXT_MAX);
    } else if (!strcmp(id, "TPE2") || !strcmp(id, "TP2")) {
        id3_text(s, d, n, t->albumartist, TEXT_MAX);
    } else if (!strcmp(id, "TCOM") || !strcmp(id, "TCM")) {
        id3_text(s, d, n, t->composer, TEXT_MAX);
    } else if (!strcmp(id, "TRCK") || !strcmp(id, "TRK")) {
        id3_text(s, d, n, buf, TEXT_MAX);
        t->track = leading_int(buf);
    } else if (!strcmp(id, "TYER") || !strcmp(id, "TYE") || !strcmp(id, "TDRC")) {
        id3_text(s, d, n, buf, TEXT_MAX);
        t->year = leading_int(buf);
    } else if (!strcmp(id, "TLEN") || !strcmp(id, "TLE")) {
        id3_text(s, d, n, buf, TEXT_MAX);
        if (t->duration == 0) t->duration = atoll(buf);
    } else if (!strcmp(id, "APIC") && n > 1) {
        int enc = d[0];
        size_t off = 1 + skip_terminated(d + 1, n - 1, 0); /* MIME type, Latin-1 */
        if (off < n) {
            int type = d[off++];
            off += skip_terminated(d + off, n - off, enc);
            if (off < n) set_art(t, d + off, n - off, type);
        }
    } else if (!strcmp(id, "PIC") && n > 5) {
        int enc = d[0];
        int type = d[4];
        size_t off = 5 + skip_terminated(d + 5, n - 5, enc);
        if (off < n) set_art(t, d + off, n - off, type);
    }
}

/* Reads an ID3v2 tag at the start of the file; returns the tag's full length, 0 if none. */
static long read_id3v2(scan_t *s, FILE *f, tags_t *t) {
    unsigned char h[10];
    unsigned char *body;
    size_t size, pos = 0;
    int ver, flags;
    long total;
    if (fseek(f, 0, SEEK_SET) != 0 || fread(h, 1, 10, f) != 10) return 0;
    if (memcmp(h, "ID3", 3) != 0 || h[3] < 2 || h[3] > 4) return 0;
    ver = h[3];
    flags = h[5];
    size = syncsafe(h + 6);
    total = 10 + (long) size + ((ver == 4 && (flags & 0x10)) ? 10 : 0);
    body = malloc(size ? size : 1);
    if (body == NULL) return total;
    if (fread(body, 1, size, f) != size) {
        free(body);
        return total;
    }
    if (ver < 4 && (flags & 0x80)) size = unsync(body, size);
    if (ver >= 3 && (flags & 0x40) && size >= 4) {
        pos = (ver == 3) ? 4 + be32(body) : syncsafe(body);
    }
    while (pos < size) {
        char id[5] = {0};
        size_t fsize, hlen = (ver == 2) ? 6 : 10;
        int fflags = 0;
        const unsigned char *d;
        if (pos + hlen > size || body[pos] == 0) break;
        if (ver == 2) {
            memcpy(id, body + pos, 3);
            fsize = (body[pos + 3] << 16) | (body[pos + 4] << 8) | body[pos + 5];
        } else {
            memcpy(id, body + pos, 4);
            fsize = (ver == 4) ? syncsafe(body + pos + 4) : be32(body + pos + 4);
            fflags = body[pos + 9];
        }
        pos += hlen;
        if (fsize > size - pos) break;
        d = body + pos;
        if (ver == 3 && (fflags & 0xC0)) {
            /* compressed or encrypted: not readable here */
        } else if (ver == 4 && (fflags & 0x0C)) {
            /* compressed or encrypted: not readable here */
        } else {
            unsigned char *copy = NULL;
            size_t dn = fsize;
            if (ver == 4 && (fflags & 0x01) && dn >= 4) { d += 4; dn -= 4; }
            if (ver == 4 && (fflags & 0x02)) {
                copy = malloc(dn ? dn : 1);
                if (copy != NULL) {
                    memcpy(copy, d, dn);
                    dn = unsync(copy, dn);
                    d = copy;
                }
            }
            id3_frame(s, t, id, d, dn);
            free(copy);
        }
        pos += fsize;
    }
    free(body);
    return total;
}

/* Fills only the fields an ID3v2 tag left empty; returns 1 when the file ends with "TAG". */
static int read_id3v1(scan_t *s, FILE *f, long file_size, tags_t *t) {
    unsigned char b[128];
    char buf[TEXT_MAX];
    if (file_size < 128 || fseek(f, file_size - 128, SEEK_SET) != 0 || fread(b, 1, 128, f) != 128) return 0;
    if (memcmp(b, "TAG", 3) != 0) return 0;
    if (!t->title[0]) bytes_to_utf8(s, b + 3, 30, t->title, TEXT_MAX);
    if (!t->artist[0]) bytes_to_utf8(s, b + 33, 30, t->artist, TEXT_MAX);
    if (!t->album[0]) bytes_to_utf8(s, b + 63, 30, t->album, TEXT_MAX);
    if (!t->year) {
        bytes_to_utf8(s, b + 93, 4, buf, TEXT_MAX);
        t->year = leading_int(buf);
    }
    if (!t->track && b[125] == 0 && b[126] != 0) t->track = b[126];
    return 1;
}

/* ---------- MP3 frames ---------- */

static const int BITRATES[2][3][16] = {
    { /* MPEG-1: layer I, II, III */
        {0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448, 0},
        {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 0},
        {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0}
    },
    { /* MPEG-2 and 2.5 */
        {0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256, 0},
        {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0},
        {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0}
    }
};

typedef struct {
    int mpeg1, layer, bitrate, rate, samples, length, mono;
} frame_t;

static int parse_frame(const unsigned char *p, frame_t *fr) {
    static const int RATES[3] = {44100, 48000, 32000};
    int version, layer_bits, br_index, sr_index, pad;
    if (p[0] != 0xFF || (p[1] & 0xE0) != 0xE0) return 0;
    version = (p[1] >> 3) & 3;   /* 0 = 2.5, 2 = 2, 3 = 1 */
    layer_bits = (p[1] >> 1) & 3; /* 1 = III, 2 = II, 3 = I */
    br_index = p[2] >> 4;
    sr_index = (p[2] >> 2) & 3;
    pad = (p[2] >> 1) & 1;
    if (version == 1 || layer_bits == 0 || br_index == 0 || br_index == 15 || sr_index == 3) return 0;
    fr->mpeg1 = (version == 3);
    fr->layer = 4 - layer_bits;
    fr->bitrate = BITRATES[fr->mpeg1 ? 0 : 1][fr->layer - 1][br_index];
    fr->rate = RATES[sr_index] >> (version == 3 ? 0 : (version == 2 ? 1 : 2));
    fr->mono = ((p[3] >> 6) & 3) == 3;
    if (fr->layer == 1) {
        fr->samples = 384;
        fr->length = (12 * fr->bitrate * 1000 / fr->rate + pad) * 4;
    } else {
        fr->samples = (fr->layer == 3 && !fr->mpeg1) ? 576 : 1152;
        fr->length = fr->samples / 8 * fr->bitrate * 1000 / fr->rate + pad;
    }
    return fr->length > 4;
}

static long long mp3_duration(FILE *f, long start, long end) {
    unsigned char buf[65536 + 4];
    size_t n, i;
    if (start < 0 || fseek(f, start, SEEK_SET) != 0) return 0;
    n = fread(buf, 1, 65536, f);
    for (i = 0; i + 4 <= n; i++) {
        frame_t fr, next;
        if (!parse_frame(buf + i, &fr)) continue;
        /* a real frame is followed by another one */
        if (i + fr.length + 4 <= n && !parse_frame(buf + i + fr.length, &next)) continue;
        {
            size_t side = fr.mpeg1 ? (fr.mono ? 17 : 32) : (fr.mono ? 9 : 17);
            size_t x = i + 4 + side;
            if (fr.layer == 3 && x + 12 <= n
                    && (!memcmp(buf + x, "Xing", 4) || !memcmp(buf + x, "Info", 4))
                    && (be32(buf + x + 4) & 1)) {
                return (long long) be32(buf + x + 8) * fr.samples * 1000 / fr.rate;
            }
            x = i + 4 + 32;
            if (x + 18 <= n && !memcmp(buf + x, "VBRI", 4)) {
                return (long long) be32(buf + x + 14) * fr.samples * 1000 / fr.rate;
            }
        }
        /* constant bit rate: bits over kilobits per second gives milliseconds */
        return (long long) (end - (start + (long) i)) * 8 / fr.bitrate;
    }
    return 0;
}

/* ---------- WAV ---------- */

static void read_wav(scan_t *s, FILE *f, long file_size, tags_t *t) {
    unsigned char h[12], c[8];
    unsigned int byte_rate = 0;
    long pos = 12;
    if (fseek(f, 0, SEEK_SET) != 0 || fread(h, 1, 12, f) != 12) return;
    if (memcmp(h, "RIFF", 4) || memcmp(h + 8, "WAVE", 4)) return;
    while (pos + 8 <= file_size) {
        unsigned int len;
        if (fseek(f, pos, SEEK_SET) != 0 || fread(c, 1, 8, f) != 8) break;
        len = le32(c + 4);
        if (!memcmp(c, "fmt ", 4) && len >= 12) {
            unsigned char fmt[12];
            if (fread(fmt, 1, 12, f) == 12) byte_rate = le32(fmt + 8);
        } else if (!memcmp(c, "data", 4)) {
            long avail = file_size - pos - 8;
            long long data = len > avail ? avail : len;
            if (byte_rate > 0) t->duration = data * 1000 / byte_rate;
        } else if (!memcmp(c, "LIST", 4) && len >= 4 && len < (1u << 24)) {
            unsigned char *l = malloc(len);
            if (l != NULL && fread(l, 1, len, f) == len && !memcmp(l, "INFO", 4)) {
                unsigned int q = 4;
                while (q + 8 <= len) {
                    unsigned int sl = le32(l + q + 4);
                    if (sl > len - q - 8) break;
                    if (!memcmp(l + q, "INAM", 4) && !t->title[0]) bytes_to_utf8(s, l + q + 8, sl, t->title, TEXT_MAX);
                    else if (!memcmp(l + q, "IART", 4) && !t->artist[0]) bytes_to_utf8(s, l + q + 8, sl, t->artist, TEXT_MAX);
                    else if (!memcmp(l + q, "IPRD", 4) && !t->album[0]) bytes_to_utf8(s, l + q + 8, sl, t->album, TEXT_MAX);
                    q += 8 + sl + (sl & 1);
                }
            }
            free(l);
        }
        pos += 8 + (long) len + (len & 1);
    }
}

/* ---------- FLAC ---------- */

static void vorbis_comment(const unsigned char *p, size_t n, tags_t *t) {
    size_t pos, count, i;
    if (n < 8) return;
    pos = 4 + le32(p);
    if (pos + 4 > n) return;
    count = le32(p + pos);
    pos += 4;
    for (i = 0; i < count && pos + 4 <= n; i++) {
        size_t len = le32(p + pos);
        const unsigned char *c = p + pos + 4;
        const unsigned char *eq;
        char key[32], value[TEXT_MAX];
        size_t kl;
        pos += 4;
        if (len > n - pos) break;
        pos += len;
        eq = memchr(c, '=', len);
        if (eq == NULL) continue;
        kl = eq - c;
        if (kl >= sizeof(key)) continue;
        memcpy(key, c, kl);
        key[kl] = 0;
        {
            size_t vl = len - kl - 1;
            if (vl >= TEXT_MAX) vl = TEXT_MAX - 1;
            memcpy(value, eq + 1, vl);
            value[vl] = 0;
        }
        if (!strcasecmp(key, "TITLE") && !t->title[0]) utf8_copy((unsigned char *) value, strlen(value), t->title, TEXT_MAX);
        else if (!strcasecmp(key, "ARTIST") && !t->artist[0]) utf8_copy((unsigned char *) value, strlen(value), t->artist, TEXT_MAX);
        else if (!strcasecmp(key, "ALBUM") && !t->album[0]) utf8_copy((unsigned char *) value, strlen(value), t->album, TEXT_MAX);
        else if (!strcasecmp(key, "ALBUMARTIST") && !t->albumartist[0]) utf8_copy((unsigned char *) value, strlen(value), t->albumartist, TEXT_MAX);
        else if (!strcasecmp(key, "COMPOSER") && !t->composer[0]) utf8_copy((unsigned char *) value, strlen(value), t->composer, TEXT_MAX);
        else if (!strcasecmp(key, "TRACKNUMBER") && !t->track) t->track = leading_int(value);
        else if (!strcasecmp(key, "DATE") && !t->year) t->year = leading_int(value);
    }
}

static void read_flac(FILE *f, long start, tags_t *t) {
    unsigned char h[4];
    int last = 0;
    if (fseek(f, start, SEEK_SET) != 0 || fread(h, 1, 4, f) != 4 || memcmp(h, "fLaC", 4)) return;
    while (!last) {
        unsigned int type, len;
        unsigned char *b;
        if (fread(h, 1, 4, f) != 4) return;
        last = h[0] & 0x80;
        type = h[0] & 0x7F;
        len = (h[1] << 16) | (h[2] << 8) | h[3];
        if (type != 0 && type != 4 && type != 6) {
            if (fseek(f, len, SEEK_CUR) != 0) return;
            continue;
        }
        b = malloc(len ? len : 1);
        if (b == NULL || fread(b, 1, len, f) != len) { free(b); return; }
        if (type == 0 && len >= 18) {
            unsigned int rate = (b[10] << 12) | (b[11] << 4) | (b[12] >> 4);
            unsigned long long total = ((unsigned long long) (b[13] & 0x0F) << 32) | be32(b + 14);
            if (rate > 0) t->duration = (long long) (total * 1000 / rate);
        } else if (type == 4) {
            vorbis_comment(b, len, t);
        } else if (type == 6 && len >= 32) {
            size_t pos = 4, l;
            int ptype = (int) be32(b);
            l = be32(b + pos); pos += 4 + l;            /* MIME type */
            if (pos + 4 <= len) { l = be32(b + pos); pos += 4 + l; } /* description */
            pos += 16;                                   /* width, height, depth, colours */
            if (pos + 4 <= len) {
                l = be32(b + pos); pos += 4;
                if (l <= len - pos) set_art(t, b + pos, l, ptype);
            }
        }
        free(b);
    }
}

/* ---------- JSON ---------- */

typedef struct {
    char *p;
    size_t len, cap;
} sbuf;

static void sb_add(sbuf *b, const char *s, size_t n) {
    if (b->len + n + 1 > b->cap) {
        size_t cap = (b->cap ? b->cap * 2 : 256);
        char *np;
        while (cap < b->len + n + 1) cap *= 2;
        np = realloc(b->p, cap);
        if (np == NULL) return;
        b->p = np;
        b->cap = cap;
    }
    memcpy(b->p + b->len, s, n);
    b->len += n;
    b->p[b->len] = 0;
}

static void sb_str(sbuf *b, const char *s) {
    sb_add(b, s, strlen(s));
}

static void json_key(sbuf *b, const char *key) {
    sb_str(b, b->len > 1 ? ",\"" : "\"");
    sb_str(b, key);
    sb_str(b, "\":");
}

static void json_string(sbuf *b, const char *key, const char *v) {
    const unsigned char *p;
    if (v == NULL || !v[0]) return;
    json_key(b, key);
    sb_str(b, "\"");
    for (p = (const unsigned char *) v; *p; p++) {
        char esc[8];
        if (*p == '"' || *p == '\\') {
            esc[0] = '\\'; esc[1] = (char) *p;
            sb_add(b, esc, 2);
        } else if (*p < 0x20) {
            snprintf(esc, sizeof(esc), "\\u%04x", *p);
            sb_str(b, esc);
        } else {
            sb_add(b, (const char *) p, 1);
        }
    }
    sb_str(b, "\"");
}

static void json_number(sbuf *b, const char *key, long long v) {
    char num[32];
    json_key(b, key);
    snprintf(num, sizeof(num), "%lld", v);
    sb_str(b, num);
}

/* ---------- the walk ---------- */

static const char *mime_of(const char *ext) {
    static const char *TYPES[][2] = {
        {"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"flac", "audio/flac"}, {"ogg", "audio/ogg"},
        {"m4a", "audio/mp4"}, {"aac", "audio/aac"}, {"amr", "audio/amr"}, {"wma", "audio/x-ms-wma"},
        {"mid", "audio/midi"}, {"ape", "audio/ape"}
    };
    size_t i;
    for (i = 0; i < sizeof(TYPES) / sizeof(TYPES[0]); i++) {
        if (!strcasecmp(ext, TYPES[i][0])) return TYPES[i][1];
    }
    return NULL;
}

static jstring utf8_string(JNIEnv *env, const char *s) {
    size_t n = strlen(s);
    jclass cls = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "([BLjava/lang/String;)V");
    jbyteArray bytes = (*env)->NewByteArray(env, (jsize) n);
    jstring charset = (*env)->NewStringUTF(env, "UTF-8");
    jstring result;
    (*env)->SetByteArrayRegion(env, bytes, 0, (jsize) n, (const jbyte *) s);
    result = (jstring) (*env)->NewObject(env, cls, init, bytes, charset);
    (*env)->DeleteLocalRef(env, bytes);
    (*env)->DeleteLocalRef(env, charset);
    (*env)->DeleteLocalRef(env, cls);
    return result;
}

static int stopped(scan_t *s) {
    return s->failed || (*s->env)->GetIntField(s->env, s->scanner, s->stop_field) != 0;
}

static void check(scan_t *s) {
    if ((*s->env)->ExceptionCheck(s->env)) s->failed = 1;
}

static void scan_file(scan_t *s, const char *path, const struct stat *st, const char *mime) {
    JNIEnv *env = s->env;
    jstring jpath = utf8_string(env, path);
    tags_t t;
    FILE *f;
    sbuf json = {0};
    jboolean skipped;
    long long last_modified = (long long) st->st_mtime;

    skipped = (*env)->CallBooleanMethod(env, s->client, s->is_skipped_music, jpath, (jlong) last_modified);
    check(s);
    (*env)->DeleteLocalRef(env, jpath);
    if (s->failed || skipped) return;

    memset(&t, 0, sizeof(t));
    f = fopen(path, "rb");
    if (f != NULL) {
        long size = (long) st->st_size;
        long audio = read_id3v2(s, f, &t);
        int v1 = read_id3v1(s, f, size, &t);
        if (!strcmp(mime, "audio/mpeg")) {
            long long d = mp3_duration(f, audio, size - (v1 ? 128 : 0));
            if (d > 0) t.duration = d;
        } else if (!strcmp(mime, "audio/x-wav")) {
            read_wav(s, f, size, &t);
        } else if (!strcmp(mime, "audio/flac")) {
            read_flac(f, audio, &t);
        }
        fclose(f);
    }

    sb_str(&json, "{");
    json_string(&json, "path", path);
    json_string(&json, "title", t.title);
    json_string(&json, "artist", t.artist);
    json_string(&json, "album", t.album);
    json_string(&json, "albumartist", t.albumartist);
    json_string(&json, "composer", t.composer);
    json_string(&json, "mime_type", mime);
    if (t.track) json_number(&json, "track", t.track);
    if (t.year) json_number(&json, "year", t.year);
    if (t.duration > 0) json_number(&json, "duration", t.duration);
    json_number(&json, "last_modified", last_modified);
    json_number(&json, "file_size", (long long) st->st_size);
    sb_str(&json, "}");

    if (json.p != NULL) {
        jstring jjson = utf8_string(env, json.p);
        jbyteArray art = NULL;
        if (t.art != NULL) {
            art = (*env)->NewByteArray(env, (jsize) t.art_len);
            (*env)->SetByteArrayRegion(env, art, 0, (jsize) t.art_len, (const jbyte *) t.art);
        }
        (*env)->CallVoidMethod(env, s->client, s->on_music_found, jjson, art);
        check(s);
        (*env)->DeleteLocalRef(env, jjson);
        if (art != NULL) (*env)->DeleteLocalRef(env, art);
    }
    free(json.p);
    free(t.art);
}

static void walk(scan_t *s, const char *dir) {
    struct dirent **list;
    int n, i;
    jstring jdir;
    if (stopped(s)) return;
    jdir = utf8_string(s->env, dir);
    (*s->env)->CallVoidMethod(s->env, s->client, s->on_scanning_path, jdir);
    check(s);
    (*s->env)->DeleteLocalRef(s->env, jdir);
    n = scandir(dir, &list, NULL, alphasort);
    if (n < 0) return;
    for (i = 0; i < n; i++) {
        const char *name = list[i]->d_name;
        char *path;
        struct stat st;
        if (name[0] == '.' || stopped(s)) {
            free(list[i]);
            continue;
        }
        path = malloc(strlen(dir) + strlen(name) + 2);
        if (path == NULL) {
            free(list[i]);
            continue;
        }
        sprintf(path, "%s%s%s", dir, dir[strlen(dir) - 1] == '/' ? "" : "/", name);
        if (lstat(path, &st) == 0) {
            if (S_ISDIR(st.st_mode)) {
                walk(s, path);
            } else if (S_ISREG(st.st_mode)) {
                const char *dot = strrchr(name, '.');
                const char *mime = dot != NULL ? mime_of(dot + 1) : NULL;
                if (mime != NULL) {
                    scan_file(s, path, &st, mime);
                } else if (dot != NULL && !strcasecmp(dot + 1, "lrc")) {
                    jstring jpath = utf8_string(s->env, path);
                    (*s->env)->CallVoidMethod(s->env, s->client, s->on_lrc_found, jpath);
                    check(s);
                    (*s->env)->DeleteLocalRef(s->env, jpath);
                }
            }
        }
        free(path);
        free(list[i]);
    }
    free(list);
}

/* The locale ScanThread passes ("zh_CN", ...) names the encoding of 8-bit tags. */
static const char *charset_of(const char *locale) {
    if (locale == NULL) return NULL;
    if (!strncmp(locale, "zh_CN", 5) || !strncmp(locale, "zh_SG", 5)) return "GBK";
    if (!strncmp(locale, "zh", 2)) return "BIG5";
    if (!strncmp(locale, "ja", 2)) return "SHIFT_JIS";
    if (!strncmp(locale, "ko", 2)) return "EUC-KR";
    return NULL;
}

static jfieldID stop_field(JNIEnv *env, jobject thiz) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jfieldID fid = (*env)->GetFieldID(env, cls, "mClientContext", "I");
    (*env)->DeleteLocalRef(env, cls);
    return fid;
}

JNIEXPORT void JNICALL Java_cn_dradaria_music_scan_MusicScanner_nativeInit(JNIEnv *env, jobject thiz) {
    (*env)->SetIntField(env, thiz, stop_field(env, thiz), 0);
}

JNIEXPORT void JNICALL Java_cn_dradaria_music_scan_MusicScanner_nativeFinalize(JNIEnv *env, jobject thiz) {
    /* nothing is held between calls */
}

JNIEXPORT void JNICALL Java_cn_dradaria_music_scan_MusicScanner_stopScan(JNIEnv *env, jobject thiz) {
    (*env)->SetIntField(env, thiz, stop_field(env, thiz), 1);
}

JNIEXPORT void JNICALL Java_cn_dradaria_music_scan_MusicScanner_processDirectory(JNIEnv *env, jobject thiz,
        jstring path, jstring extensions, jobject client) {
    scan_t s;
    jclass cls;
    const char *dir;
    const char *locale = NULL;
    jmethodID on_complete;
    memset(&s, 0, sizeof(s));
    s.env = env;
    s.scanner = thiz;
    s.client = client;
    s.stop_field = stop_field(env, thiz);
    cls = (*env)->GetObjectClass(env, client);
    s.on_scanning_path = (*env)->GetMethodID(env, cls, "onScanningPath", "(Ljava/lang/String;)V");
    s.on_music_found = (*env)->GetMethodID(env, cls, "onMusicFound", "(Ljava/lang/String;[B)V");
    s.on_lrc_found = (*env)->GetMethodID(env, cls, "onLrcFound", "(Ljava/lang/String;)V");
    s.is_skipped_music = (*env)->GetMethodID(env, cls, "isSkippedMusic", "(Ljava/lang/String;J)Z");
    on_complete = (*env)->GetMethodID(env, cls, "onMusicFoundComplete", "(Ljava/lang/String;)V");
    (*env)->DeleteLocalRef(env, cls);
    if ((*env)->ExceptionCheck(env)) return;

    if (extensions != NULL) locale = (*env)->GetStringUTFChars(env, extensions, NULL);
    s.charset = charset_of(locale);
    dir = (*env)->GetStringUTFChars(env, path, NULL);
    walk(&s, dir);
    (*env)->ReleaseStringUTFChars(env, path, dir);
    if (locale != NULL) (*env)->ReleaseStringUTFChars(env, extensions, locale);
    if (s.failed) return;
    (*env)->CallVoidMethod(env, client, on_complete, path);
}
