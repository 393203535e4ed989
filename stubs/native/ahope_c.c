/*
 * Stand-in for libahope_c, the native library of the app protection runtime behind
 * com.taltedex.NativeCaller (outside code, not to be had). When loaded it binds every native
 * method of NativeCaller to an entry that does nothing and returns its type's default
 * (null, 0, false). It holds no table of what an index calls.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static void none(void) {}
static jboolean zero_boolean(void) { return JNI_FALSE; }
static jint zero_int(void) { return 0; }
static jlong zero_long(void) { return 0; }
static jfloat zero_float(void) { return 0.0f; }
static jdouble zero_double(void) { return 0.0; }
static jobject null_object(void) { return NULL; }

static jstring call_string(JNIEnv *env, jobject target, jclass cls, const char *name, const char *sig) {
  jmethodID id = (*env)->GetMethodID(env, cls, name, sig);
  return (jstring)(*env)->CallObjectMethod(env, target, id);
}

/* Appends the JNI descriptor of the class type to out. */
static void descriptor(JNIEnv *env, jobject type, char *out) {
  jclass class_class = (*env)->FindClass(env, "java/lang/Class");
  jstring name = call_string(env, type, class_class, "getName", "()Ljava/lang/String;");
  const char *text = (*env)->GetStringUTFChars(env, name, NULL);
  static const char *primitives[][2] = {{"boolean", "Z"}, {"byte", "B"}, {"char", "C"}, {"short", "S"},
      {"int", "I"}, {"long", "J"}, {"float", "F"}, {"double", "D"}, {"void", "V"}};
  const char *code = NULL;
  for (size_t i = 0; i < sizeof primitives / sizeof primitives[0]; i++) {
    if (strcmp(text, primitives[i][0]) == 0) code = primitives[i][1];
  }
  size_t start = strlen(out);
  if (code != NULL) {
    strcat(out, code);
  } else {
    if (text[0] != '[') strcat(out, "L");
    strcat(out, text);
    if (text[0] != '[') strcat(out, ";");
    for (char *c = out + start; *c; c++) if (*c == '.') *c = '/';
  }
  (*env)->ReleaseStringUTFChars(env, name, text);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
  JNIEnv *env;
  if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
  jclass caller = (*env)->FindClass(env, "com/taltedex/NativeCaller");
  if (caller == NULL) return JNI_ERR;
  jclass class_class = (*env)->FindClass(env, "java/lang/Class");
  jclass method_class = (*env)->FindClass(env, "java/lang/reflect/Method");
  jobjectArray methods = (jobjectArray)(*env)->CallObjectMethod(env, caller,
      (*env)->GetMethodID(env, class_class, "getDeclaredMethods", "()[Ljava/lang/reflect/Method;"));
  jmethodID modifiers = (*env)->GetMethodID(env, method_class, "getModifiers", "()I");
  jmethodID parameters = (*env)->GetMethodID(env, method_class, "getParameterTypes", "()[Ljava/lang/Class;");
  jmethodID returns = (*env)->GetMethodID(env, method_class, "getReturnType", "()Ljava/lang/Class;");
  jsize count = (*env)->GetArrayLength(env, methods);
  for (jsize i = 0; i < count; i++) {
    jobject method = (*env)->GetObjectArrayElement(env, methods, i);
    if (((*env)->CallIntMethod(env, method, modifiers) & 0x100) == 0) continue; /* not native */
    char signature[1024] = "(";
    jobjectArray types = (jobjectArray)(*env)->CallObjectMethod(env, method, parameters);
    for (jsize p = 0; p < (*env)->GetArrayLength(env, types); p++) {
      descriptor(env, (*env)->GetObjectArrayElement(env, types, p), signature);
    }
    strcat(signature, ")");
    descriptor(env, (*env)->CallObjectMethod(env, method, returns), signature);
    void *entry;
    switch (signature[strchr(signature, ')') - signature + 1]) {
      case 'V': entry = (void *)none; break;
      case 'Z': entry = (void *)zero_boolean; break;
      case 'J': entry = (void *)zero_long; break;
      case 'F': entry = (void *)zero_float; break;
      case 'D': entry = (void *)zero_double; break;
      case 'L': case '[': entry = (void *)null_object; break;
      default: entry = (void *)zero_int; break; /* int, short, char, byte */
    }
    jstring name = call_string(env, method, method_class, "getName", "()Ljava/lang/String;");
    const char *text = (*env)->GetStringUTFChars(env, name, NULL);
    JNINativeMethod binding = {(char *)text, signature, entry};
    jint bound = (*env)->RegisterNatives(env, caller, &binding, 1);
    (*env)->ReleaseStringUTFChars(env, name, text);
    if (bound != JNI_OK) return JNI_ERR;
    (*env)->DeleteLocalRef(env, method);
  }
  return JNI_VERSION_1_6;
}
