#!/usr/bin/env python3
"""The Android build steps that Maven lacks, run by pom.xml in generate-sources.

usage: android_build.py TARGET_DIR ANDROID_ALL_JAR

1. target/sources: src/main/java less the files listed in tools/not-yet-built.txt, plus stubs/
   (symlinks), the one source root both compilers read.
2. Each AAR that dependency:copy-dependencies put in target/aars: its classes.jar and libs/*.jar
   unpacked into target/classes; its res/ copied with the rewrites Debian's aapt1 needs.
3. A small resource package named "android" holding the public framework names of android-all
   that framework-res.apk (API 29) lacks, at their real ids.
4. aapt: the app's R, each library's R (only its R.txt symbols, at the app's ids), the resource
   APK; then Robolectric's test_config.properties pointing at the manifest and that APK.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
ANDROID_ALL = sys.argv[2]
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.xaldxs.timegps.camera"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")
SOURCES = os.path.join(TARGET, "sources")
CLASSES = os.path.join(TARGET, "classes")
AAR_DIR = os.path.join(TARGET, "aar")


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        errors = [l for l in (p.stdout + p.stderr).splitlines()
                  if "error" in l.lower() or "ERROR" in l]
        sys.stderr.write("\n".join(errors[:200] or (p.stdout + p.stderr).splitlines()[-100:]) + "\n")
        sys.exit(p.returncode)
    return p.stdout


def link_tree(src_root, dst_root, skip=()):
    for d, _, files in os.walk(src_root):
        for f in files:
            path = os.path.join(d, f)
            rel = os.path.relpath(path, src_root)
            if rel in skip or not f.endswith((".kt", ".java")):
                continue
            out = os.path.join(dst_root, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not os.path.lexists(out):
                os.symlink(path, out)


def sources():
    skip = set()
    with open(os.path.join(ROOT, "tools/not-yet-built.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if line:
                skip.add(os.path.relpath(line, "src/main/java"))
    shutil.rmtree(SOURCES, ignore_errors=True)
    link_tree(os.path.join(ROOT, "src/main/java"), SOURCES, skip)
    if os.path.isdir(os.path.join(ROOT, "stubs")):
        link_tree(os.path.join(ROOT, "stubs"), SOURCES)


def unpack_jar(jar):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith("/") or name in ("META-INF/MANIFEST.MF",) or name.endswith("module-info.class") \
                    or name.startswith("META-INF/versions/"):
                continue
            out = os.path.join(CLASSES, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(name))


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = MACRO.sub("", text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        return re.sub(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?', r"<attr \1", m.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    if macros:
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def fix_res(src, dst):
    """Copies an AAR's res/ with the rewrites aapt1 needs."""
    macros = {}
    for d, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                with open(os.path.join(d, f), encoding="utf-8") as fh:
                    for name, value in MACRO.findall(fh.read()):
                        macros[name] = value.strip()
    for d, _, files in os.walk(src):
        for f in files:
            path = os.path.join(d, f)
            out = os.path.join(dst, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            if os.path.basename(d).startswith("values"):
                text = fix_values(text, macros)
            else:
                text = expand_macros(text.replace('="@id/', '="@+id/'), macros)
            with open(out, "w", encoding="utf-8") as fh:
                fh.write(text)


def aars():
    """Returns [(package, unpacked dir)] of the AARs, unpacking each once."""
    found = []
    aar_files = sorted(f for f in os.listdir(os.path.join(TARGET, "aars")) if f.endswith(".aar"))
    for name in aar_files:
        out = os.path.join(AAR_DIR, name[:-4])
        stamp = os.path.join(out, ".done")
        if not os.path.exists(stamp) or not os.path.exists(os.path.join(CLASSES, ".aars", name)):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(TARGET, "aars", name)) as z:
                z.extractall(os.path.join(out, "raw"))
            raw = os.path.join(out, "raw")
            jars = [os.path.join(raw, "classes.jar")]
            if os.path.isdir(os.path.join(raw, "libs")):
                jars += [os.path.join(raw, "libs", j) for j in os.listdir(os.path.join(raw, "libs")) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    unpack_jar(jar)
            if os.path.isdir(os.path.join(raw, "res")):
                fix_res(os.path.join(raw, "res"), os.path.join(out, "res"))
            os.makedirs(os.path.join(CLASSES, ".aars"), exist_ok=True)
            open(os.path.join(CLASSES, ".aars", name), "w").close()
            open(stamp, "w").close()
        with open(os.path.join(out, "raw", "AndroidManifest.xml"), encoding="utf-8") as fh:
            package = re.search(r'package="([^"]+)"', fh.read()).group(1)
        found.append((package, out))
    return found


FORMATS = {"attr": None, "color": "<color name=\"{0}\">#ff000000</color>",
           "string": "<string name=\"{0}\">{0}</string>", "dimen": "<dimen name=\"{0}\">0dp</dimen>",
           "integer": "<integer name=\"{0}\">0</integer>", "bool": "<bool name=\"{0}\">false</bool>",
           "id": "<item type=\"id\" name=\"{0}\"/>", "style": "<style name=\"{0}\"/>",
           "drawable": "<drawable name=\"{0}\">#00000000</drawable>", "array": "<array name=\"{0}\"/>",
           "fraction": "<item type=\"fraction\" name=\"{0}\">0%</item>"}
ATTR = ("<attr name=\"{0}\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>")


def framework_extra():
    """The package "android" with the public names of android-all that framework-res.apk lacks."""
    apk = os.path.join(TARGET, "android-extra.apk")
    if os.path.exists(apk):
        return apk
    dump = run(["aapt", "dump", "resources", FRAMEWORK_RES])
    have = {(kind.replace("^attr-private", "attr"), name) for kind, name in re.findall(r"android:([\w^-]+)/(\w+): ", dump)}
    names = []
    for kind in FORMATS:
        out = run(["javap", "-constants", "-classpath", ANDROID_ALL, "android.R$" + kind])
        for name, value in re.findall(r"public static final int (\w+) = (-?\d+);", out):
            if (kind, name) not in have and (kind, name) not in {n[:2] for n in names}:
                names.append((kind, name, int(value) & 0xffffffff))
    work = os.path.join(TARGET, "android-extra")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, "res/values"))
    with open(os.path.join(work, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(work, "res/values/values.xml"), "w") as f:
        f.write("<resources>\n")
        for kind, name, _ in names:
            f.write("  " + (ATTR if kind == "attr" else FORMATS[kind]).format(name) + "\n")
        f.write("</resources>\n")
    with open(os.path.join(work, "res/values/public.xml"), "w") as f:
        f.write("<resources>\n")
        for kind, name, value in names:
            f.write(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>\n')
        f.write("</resources>\n")
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(work, "AndroidManifest.xml"),
         "-S", os.path.join(work, "res"), "-I", FRAMEWORK_RES, "-F", apk])
    return apk


FIELD = re.compile(r"public static final (int\[\]|int) (\w+)\s*=\s*(\{[^}]*\}|[^;]+);", re.S)


def r_fields(r_java):
    """{(class, name): declaration} of an aapt-made R.java."""
    fields = {}
    parts = re.split(r"public static final class (\w+) \{", r_java)
    for i in range(1, len(parts), 2):
        for kind, name, value in FIELD.findall(parts[i + 1]):
            fields[(parts[i], name)] = f"public static final {kind} {name} = {value.strip()};"
    return fields


def library_r(package, r_txt, fields):
    by_class = {}
    with open(r_txt) as f:
        for line in f:
            bits = line.split()
            if len(bits) >= 3 and (bits[1], bits[2]) in fields:
                by_class.setdefault(bits[1], []).append(fields[(bits[1], bits[2])])
    out = os.path.join(SOURCES, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for cls, decls in sorted(by_class.items()):
            f.write(f"  public static final class {cls} {{\n")
            for d in dict.fromkeys(decls):
                f.write("    " + d + "\n")
            f.write("  }\n")
        f.write("}\n")


VALUE_TAGS = {"string-array": "array", "integer-array": "array", "declare-styleable": None, "eat-comment": None,
              "public": None, "skip": None, "add-resource": None}


def type_pins(res_dirs):
    """public.xml pinning every resource type but attr to a fixed id.

    aapt1 gives unpinned types the first free type ids and aborts unless the first type is attr;
    the code's numeric ids have attr at 0x7f03 (res/values/public.xml). So id 1 stays empty,
    anim takes 2 and the other types 4, 5, ... in name order, each pinned by one of its entries.
    """
    found = {}
    for res in res_dirs:
        for d in sorted(os.listdir(res)):
            kind = d.split("-")[0]
            files = sorted(os.listdir(os.path.join(res, d)))
            if kind != "values":
                if files:
                    found.setdefault(kind, files[0].split(".")[0])
                continue
            for f in files:
                with open(os.path.join(res, d, f), encoding="utf-8") as fh:
                    text = fh.read()
                for tag, attrs in re.findall(r"<([\w-]+)((?:\s+[\w:]+=\"[^\"]*\")*)\s*/?>", text):
                    name = re.search(r'\bname="([^"]+)"', attrs)
                    kind = re.search(r'\btype="([^"]+)"', attrs)
                    kind = kind.group(1) if tag == "item" and kind else VALUE_TAGS.get(tag, tag)
                    if name and kind and kind not in ("resources", "attr", "item", "enum", "flag") \
                            and ":" not in name.group(1):
                        found.setdefault(kind, name.group(1))
    ids = iter(range(4, 64))
    pins = []
    for kind in sorted(found):
        pins.append((kind, found[kind], 2 if kind == "anim" else next(ids)))
    out = os.path.join(TARGET, "type-pins/values")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "public.xml"), "w") as f:
        f.write("<resources>\n")
        for kind, name, type_id in pins:
            f.write(f'  <public type="{kind}" name="{name}" id="0x7f{type_id:02x}0000"/>\n')
        f.write("</resources>\n")
    return os.path.dirname(out)


def resources(libraries):
    gen = os.path.join(TARGET, "generated-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST,
           "-I", FRAMEWORK_RES, "-I", framework_extra(), "-J", gen, "-F", os.path.join(TARGET, "resources.ap_")]
    res_dirs = [RES] if os.path.isdir(RES) else []
    res_dirs += [os.path.join(d, "res") for _, d in libraries if os.path.isdir(os.path.join(d, "res"))]
    for res in [res_dirs[0], type_pins(res_dirs)] + res_dirs[1:]:
        cmd += ["-S", res]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    run(cmd)
    app_r = os.path.join(gen, APP_PACKAGE.replace(".", "/"), "R.java")
    out = os.path.join(SOURCES, APP_PACKAGE.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    shutil.copyfile(app_r, out)
    with open(app_r) as f:
        fields = r_fields(f.read())
    for package, d in libraries:
        r_txt = os.path.join(d, "raw", "R.txt")
        if package != APP_PACKAGE and os.path.exists(r_txt) and os.path.getsize(r_txt):
            library_r(package, r_txt, fields)
    config = os.path.join(TARGET, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    os.makedirs(CLASSES, exist_ok=True)
    sources()
    resources(aars())
