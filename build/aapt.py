#!/usr/bin/env python3
# Resource build, run by the pom in generate-sources after the AARs are unpacked to BUILD/aar/<name>:
# copies each AAR's res/ to BUILD/aar-res/<name> in a form that Debian's aapt reads, compiles it with
# src/main/res by one aapt call into BUILD/resources.ap_ and R.java (package com.evvotia.common and
# one R per library package), copies R into the staged sources, and writes the
# com/android/tools/test_config.properties that Robolectric reads.
# While src/main/res is still incomplete, public.xml entries and manifest references to resources
# that are not written yet are left out of the staged copies (BUILD/res, BUILD/AndroidManifest.xml),
# with a warning naming them.
# Usage: aapt.py BUILD STAGED
import os, re, shutil, subprocess, sys

build, staged = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
main = os.path.join(base, 'src', 'main')
manifest = os.path.join(main, 'AndroidManifest.xml')
appres, stagedres, stagedmanifest = os.path.join(main, 'res'), os.path.join(build, 'res'), os.path.join(build, 'AndroidManifest.xml')
assets = os.path.join(main, 'assets')
framework = '/usr/share/android-framework-res/framework-res.apk'
aars, aarres = os.path.join(build, 'aar'), os.path.join(build, 'aar-res')
gen, apk = os.path.join(build, 'generated-sources', 'r'), os.path.join(build, 'resources.ap_')

def newest(paths):
    t = 0
    for p in paths:
        for d, _, fs in os.walk(p):
            t = max(t, os.path.getmtime(d))
            for f in fs:
                t = max(t, os.path.getmtime(os.path.join(d, f)))
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
    return t

names = sorted(n for n in os.listdir(aars) if os.path.isdir(os.path.join(aars, n)))
packages, resdirs = [], []
for n in names:
    rtxt = os.path.join(aars, n, 'R.txt')
    if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
        m = re.search(r'package="([^"]+)"', open(os.path.join(aars, n, 'AndroidManifest.xml')).read())
        packages.append(m.group(1))
    res = os.path.join(aars, n, 'res')
    if os.path.isdir(res) and any(fs for _, _, fs in os.walk(res)):
        resdirs.append(n)

inputs = [manifest, appres, assets, aars, os.path.abspath(__file__)]
if not os.path.isfile(apk) or newest(inputs) > os.path.getmtime(apk):
    # 1. the AARs' res, made readable to aapt (its framework is API 29)
    shutil.rmtree(aarres, ignore_errors=True)
    macros, formats = {}, {}
    for n in resdirs:
        for d, _, fs in os.walk(os.path.join(aars, n, 'res')):
            for f in fs:
                if f.endswith('.xml') and os.path.basename(d).startswith('values'):
                    s = open(os.path.join(d, f), encoding='utf-8').read()
                    for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                        macros[k] = v
                    for k, v in re.findall(r'<attr format="([^"]+)" name="([^"]+)"', s):
                        formats.setdefault(v, (n, k))
    for n in resdirs:
        src = os.path.join(aars, n, 'res')
        for d, _, fs in os.walk(src):
            folder = os.path.basename(d)
            v = re.search(r'-v(\d+)(-|$)', folder)
            if d == src or (v and int(v.group(1)) >= 30):
                continue
            out = os.path.join(aarres, n, folder)
            os.makedirs(out, exist_ok=True)
            for f in fs:
                if not f.endswith('.xml'):
                    shutil.copy(os.path.join(d, f), out)
                    continue
                s = open(os.path.join(d, f), encoding='utf-8').read()
                s = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', s)
                s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
                if folder.startswith('values'):
                    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                    s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
                    # an attr that an earlier AAR defines in another format (pinview's cursorColor, material's) reads that one
                    s = re.sub(r'<attr format="([^"]+)" (name="([^"]+)")\s*/>', lambda m: m.group(0) if formats[m.group(3)][0] == n or formats[m.group(3)][1] == m.group(1) else '<attr %s/>' % m.group(2), s)
                    s = re.sub(r'<attr (?:format="dimension" )?(name="android:translation[XYZ]")(?: format="dimension")?', r'<attr \1', s)
                    s = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
                if folder.startswith('layout'):
                    s = s.replace('"@id/', '"@+id/')
                open(os.path.join(out, f), 'w', encoding='utf-8').write(s)

    # 2. the app's res and manifest, less what refers to resources not written yet
    defined = set()
    for n in names:
        rtxt = os.path.join(aars, n, 'R.txt')
        if os.path.isfile(rtxt):
            defined |= {tuple(l.split()[1:3]) for l in open(rtxt) if len(l.split()) > 2}
    kinds = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}
    for d, _, fs in os.walk(appres):
        folder = os.path.basename(d).split('-')[0]
        for f in fs:
            if folder != 'values':
                defined.add((folder, f.split('.')[0]))
                continue
            for tag, attrs in re.findall(r'<([\w-]+)((?:\s+[\w:]+="[^"]*")+)\s*/?>', open(os.path.join(d, f), encoding='utf-8').read()):
                a = dict(re.findall(r'([\w:]+)="([^"]*)"', attrs))
                if 'name' in a and tag != 'public':
                    defined.add((a['type'] if tag == 'item' and 'type' in a else kinds.get(tag, tag), a['name']))
    missing = lambda t, n: (t, n) not in defined and (t, n.replace('.', '_')) not in defined
    shutil.rmtree(stagedres, ignore_errors=True)
    shutil.copytree(appres, stagedres)
    public = os.path.join(stagedres, 'values', 'public.xml')
    if os.path.isfile(public):
        s = open(public, encoding='utf-8').read()
        gone = re.findall(r'<public type="(\w+)" name="([^"]+)"', s)
        gone = [(t, n) for t, n in gone if missing(t, n)]
        s = re.sub(r'\s*<public type="(\w+)" name="([^"]+)"[^>]*/>', lambda m: '' if missing(m.group(1), m.group(2)) else m.group(0), s)
        open(public, 'w', encoding='utf-8').write(s)
        if gone:
            print('aapt.py: WARNING: %d pinned resources not written yet, e.g. %s' % (len(gone), ', '.join('%s/%s' % g for g in gone[:8])))
    s = open(manifest, encoding='utf-8').read()
    for t, n in set(re.findall(r'"@(\w+)/([\w.]+)"', s)):
        if missing(t, n):
            print('aapt.py: WARNING: manifest refers to @%s/%s, not written yet: left out' % (t, n))
            ref = '"@%s/%s"' % (t, re.escape(n))
            s = re.sub(r'\s*<meta-data[^>]*=%s[^>]*/>' % ref, '', s)
            s = re.sub(r'\s+[\w:]+=%s' % ref, '', s)
    open(stagedmanifest, 'w', encoding='utf-8').write(s)

    # 3. one aapt call: the app's res first (it wins), then every AAR's
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-I', framework, '-M', stagedmanifest, '-S', stagedres]
    for n in resdirs:
        cmd += ['-S', os.path.join(aarres, n)]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--custom-package', 'com.evvotia.common', '--extra-packages', ':'.join(packages), '-J', gen, '-F', apk]
    r = subprocess.run(cmd)
    if r.returncode != 0:
        if os.path.exists(apk):
            os.remove(apk)
        sys.exit('aapt failed (%d)' % r.returncode)

    # 4. library classes read ColorStateListItem_android_lStar, dropped above: same index as lStar
    for d, _, fs in os.walk(gen):
        for f in fs:
            p = os.path.join(d, f)
            s = open(p, encoding='utf-8').read()
            s = re.sub(r'(\n(\s*)public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\w+);)',
                       r'\1\n\2public static int ColorStateListItem_android_lStar=\3;', s)
            open(p, 'w', encoding='utf-8').write(s)

# 5. R into the staged sources, and Robolectric's test_config.properties
shutil.copytree(gen, staged, dirs_exist_ok=True)
props = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
os.makedirs(props, exist_ok=True)
with open(os.path.join(props, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.evvotia.common\n'
            % (stagedmanifest, apk))
