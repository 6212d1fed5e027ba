#include <jni.h>
#include <chromaprint.h>
#include <string>

#define NATIVE(type, name) extern "C" JNIEXPORT type JNICALL Java_com_fenbemex_libs_Chromaprint_##name

static jfieldID ctxField(JNIEnv *env, jobject self) {
	return env->GetFieldID(env->GetObjectClass(self), "ctx", "J");
}

#define CONTEXT (ChromaprintContext *) env->GetLongField(self, ctxField(env, self))

NATIVE(jstring, fpcalc)(JNIEnv *env, jobject, jobjectArray commands) {
	std::string line = "fpcalc";
	for (jsize i = 0; i < env->GetArrayLength(commands); i++) {
		jstring arg = (jstring) env->GetObjectArrayElement(commands, i);
		const char *chars = env->GetStringUTFChars(arg, 0);
		line += " '";
		for (const char *c = chars; *c; c++)
			line += *c == '\'' ? "'\\''" : std::string{*c};
		line += "'";
		env->ReleaseStringUTFChars(arg, chars);
	}
	FILE *out = popen(line.c_str(), "r");
	std::string result;
	for (int c; (c = fgetc(out)) != EOF;)
		result += c;
	pclose(out);
	return env->NewStringUTF(result.c_str());
}

NATIVE(void, start)(JNIEnv *env, jobject self, jint sampleRate, jint channels) {
	ChromaprintContext *ctx = chromaprint_new(CHROMAPRINT_ALGORITHM_DEFAULT);
	chromaprint_start(ctx, sampleRate, channels);
	env->SetLongField(self, ctxField(env, self), (jlong) ctx);
}

NATIVE(void, destroy)(JNIEnv *env, jobject self) {
	chromaprint_free(CONTEXT);
}

NATIVE(void, feed)(JNIEnv *env, jobject self, jshortArray buffer) {
	jshort *samples = env->GetShortArrayElements(buffer, 0);
	chromaprint_feed(CONTEXT, samples, env->GetArrayLength(buffer));
	env->ReleaseShortArrayElements(buffer, samples, JNI_ABORT);
}

NATIVE(jstring, getFingerprint)(JNIEnv *env, jobject self) {
	ChromaprintContext *ctx = CONTEXT;
	char *fingerprint;
	chromaprint_finish(ctx);
	chromaprint_get_fingerprint(ctx, &fingerprint);
	jstring result = env->NewStringUTF(fingerprint);
	chromaprint_dealloc(fingerprint);
	return result;
}
