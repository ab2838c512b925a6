/*
 * Stand-in for libdcn_encrypt, the channel SDK's native library behind the native methods of
 * com.dorrevik.db.DatabaseUtil. Only the members the app calls are here: load/unload of the
 * dynamic data library, its version, and signParam (a SHA-256 hex digest of the joined params,
 * computed through java.security.MessageDigest). Built by the pom with gcc for this machine.
 */
#include <jni.h>
#include <string.h>
#include <unistd.h>

#define DATA_VERSION "1"

static char loaded_path[4096];

JNIEXPORT jboolean JNICALL Java_com_dorrevik_db_DatabaseUtil_load(JNIEnv *env, jclass cls, jstring path) {
	loaded_path[0] = 0;
	if (path == NULL) return JNI_FALSE;
	const char *p = (*env)->GetStringUTFChars(env, path, NULL);
	/* Only a readable library file counts as loaded. */
	jboolean ok = access(p, R_OK) == 0 && strlen(p) < sizeof(loaded_path);
	if (ok) strcpy(loaded_path, p);
	(*env)->ReleaseStringUTFChars(env, path, p);
	return ok;
}

JNIEXPORT void JNICALL Java_com_dorrevik_db_DatabaseUtil_unload(JNIEnv *env, jclass cls) {
	loaded_path[0] = 0;
}

JNIEXPORT jstring JNICALL Java_com_dorrevik_db_DatabaseUtil_getVersion(JNIEnv *env, jclass cls) {
	return (*env)->NewStringUTF(env, DATA_VERSION);
}

JNIEXPORT jstring JNICALL Java_com_dorrevik_db_DatabaseUtil_signParam(JNIEnv *env, jclass cls, jobject context, jobjectArray params) {
	jclass md = (*env)->FindClass(env, "java/security/MessageDigest");
	jmethodID getInstance = (*env)->GetStaticMethodID(env, md, "getInstance", "(Ljava/lang/String;)Ljava/security/MessageDigest;");
	jmethodID update = (*env)->GetMethodID(env, md, "update", "([B)V");
	jmethodID digest = (*env)->GetMethodID(env, md, "digest", "()[B");
	jobject sha = (*env)->CallStaticObjectMethod(env, md, getInstance, (*env)->NewStringUTF(env, "SHA-256"));
	if ((*env)->ExceptionCheck(env)) return NULL;
	jsize n = params == NULL ? 0 : (*env)->GetArrayLength(env, params);
	for (jsize i = 0; i < n; i++) {
		jstring s = (jstring) (*env)->GetObjectArrayElement(env, params, i);
		if (s == NULL) continue; /* null params are skipped */
		const char *c = (*env)->GetStringUTFChars(env, s, NULL);
		jsize len = (jsize) strlen(c);
		jbyteArray bytes = (*env)->NewByteArray(env, len);
		(*env)->SetByteArrayRegion(env, bytes, 0, len, (const jbyte *) c);
		(*env)->ReleaseStringUTFChars(env, s, c);
		(*env)->CallVoidMethod(env, sha, update, bytes);
		(*env)->DeleteLocalRef(env, bytes);
		(*env)->DeleteLocalRef(env, s);
	}
	jbyteArray out = (jbyteArray) (*env)->CallObjectMethod(env, sha, digest);
	jbyte hash[32];
	(*env)->GetByteArrayRegion(env, out, 0, 32, hash);
	char hex[65];
	for (int i = 0; i < 32; i++) {
		hex[2 * i] = "0123456789abcdef"[(hash[i] >> 4) & 0xf];
		hex[2 * i + 1] = "0123456789abcdef"[hash[i] & 0xf];
	}
	hex[64] = 0;
	return (*env)->NewStringUTF(env, hex);
}
