#!/usr/bin/env python3
# Links the app's and the AARs' resources with aapt2 (ids from both first-commit R.java files) and writes
# Robolectric's test_config.properties. Usage: resources.py OUT_DIR (OUT_DIR/cp.txt: the test class path).
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.abspath(sys.argv[1])
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
framework = '/usr/share/android-framework-res/framework-res.apk'
package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
own = {'com.sample.alarmio', 'coder.apps.space.library'}


def run(*cmd):
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode:
        sys.exit('%s\nresources.py: failed: %s' % (r.stdout, ' '.join(cmd[:2])))


def style_names(res):
    names = set()
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        names.update(re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()))
    return names


def expand_macros(res):
    # this aapt2 predates <macro>: put each macro's value where it is used
    macros, files = {}, glob.glob(os.path.join(res, '*', '*.xml'))
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    if not macros:
        return
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        for _ in range(5):
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def aar_flat(aar):
    name = os.path.basename(aar)[:-4]
    flat, pkgfile = os.path.join(out, 'aar', name + '.zip'), os.path.join(out, 'aar', name + '.pkg')
    if not os.path.exists(pkgfile):
        tmp = os.path.join(out, 'aar', name)
        shutil.rmtree(tmp, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            has_r = False
            if 'classes.jar' in names:
                with z.open('classes.jar') as f, zipfile.ZipFile(f) as cj:
                    ref = (pkg.replace('.', '/') + '/R$').encode()
                    has_r = any(ref in cj.read(e) for e in cj.namelist() if e.endswith('.class'))
            for n in names:
                m = re.match(r'res/[^/]*-v(\d+)(-|/)', n)
                if n.startswith('res/') and not n.endswith('/') and not (m and int(m.group(1)) >= 30):
                    z.extract(n, tmp)
        if os.path.isdir(os.path.join(tmp, 'res')):
            expand_macros(os.path.join(tmp, 'res'))
            open(pkgfile + '.styles', 'w').write('\n'.join(sorted(style_names(os.path.join(tmp, 'res')))))
            run('aapt2', 'compile', '--dir', os.path.join(tmp, 'res'), '-o', flat)
        shutil.rmtree(tmp, ignore_errors=True)
        open(pkgfile, 'w').write('%s %d' % (pkg, has_r))
    pkg, has_r = open(pkgfile).read().split()
    if os.path.exists(pkgfile + '.styles'):
        styles.update(open(pkgfile + '.styles').read().split())
    return (flat if os.path.exists(flat) else None), pkg, has_r == '1'


def stable_ids(path):
    # lines "<manifest package>:type/name = 0x7f......" from both R.java; a style's name as res/ spells it
    seen, lines = {}, []
    for rj in ('com/sample/alarmio/R.java', 'coder/apps/space/library/R.java'):
        kind = None
        for line in open(os.path.join(root, 'src', 'main', 'java', rj)):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                kind = m.group(1)
            m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(\w+);', line)
            if m and kind != 'styleable':
                key, rid = (kind, m.group(1)), int(m.group(2), 0)
                if seen.setdefault(key, rid) != rid:
                    print('resources.py: R.java files disagree on %s/%s' % key)
                seen[key] = rid
    for (kind, name), rid in sorted(seen.items()):
        if kind == 'style' and name not in styles and name.replace('_', '.') in styles:
            name = name.replace('_', '.')
        lines.append('%s:%s/%s = 0x%08x\n' % (package, kind, name, rid))
    ids = {}
    for (kind, name), rid in seen.items():
        if ids.setdefault(rid, (kind, name)) != (kind, name):
            print('resources.py: id 0x%08x is both %s/%s and %s/%s' % ((rid,) + ids[rid] + (kind, name)))
    open(path, 'w').writelines(lines)


def extra_apk():
    # android:lStar (API 31) for androidx.core, absent from API 29's framework-res.apk
    apk = os.path.join(out, 'extra.apk')
    if not os.path.exists(apk):
        src = os.path.join(out, 'extra')
        os.makedirs(os.path.join(src, 'res', 'values'), exist_ok=True)
        open(os.path.join(src, 'AndroidManifest.xml'), 'w').write(
            '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
        open(os.path.join(src, 'res', 'values', 'attrs.xml'), 'w').write(
            '<resources><attr name="lStar" format="float"/>'
            '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
        run('aapt', 'package', '-f', '-x', '-M', os.path.join(src, 'AndroidManifest.xml'),
            '-S', os.path.join(src, 'res'), '-I', framework, '-F', apk)
    return apk


os.makedirs(os.path.join(out, 'aar'), exist_ok=True)
flats, extra, styles = [], set(), style_names(os.path.join(root, 'src', 'main', 'res'))
for jar in open(os.path.join(out, 'cp.txt')).read().strip().split(os.pathsep):
    aar = jar[:-4] + '.aar'
    if jar.endswith('.jar') and os.path.exists(aar):
        flat, pkg, has_r = aar_flat(aar)
        if flat:
            flats.append(flat)
        if has_r and pkg not in own:
            extra.add(pkg)

app_flat = os.path.join(out, 'app.zip')
if os.path.exists(app_flat):
    os.remove(app_flat)
run('aapt2', 'compile', '--dir', os.path.join(root, 'src', 'main', 'res'), '-o', app_flat)
stable_ids(os.path.join(out, 'stable-ids.txt'))

java = os.path.join(out, 'r')
shutil.rmtree(java, ignore_errors=True)
cmd = ['aapt2', 'link', '-o', os.path.join(out, 'resources.apk'), '--manifest', manifest,
       '-I', framework, '-I', extra_apk(), '--auto-add-overlay', '--no-version-vectors',
       '--stable-ids', os.path.join(out, 'stable-ids.txt'), '--java', java,
       '--extra-packages', ':'.join(sorted(extra))]
for flat in reversed(flats):
    cmd += ['-R', flat]
run(*cmd + ['-R', app_flat])
for pkg in own | {package}:
    shutil.rmtree(os.path.join(java, *pkg.split('.')), ignore_errors=True)

config = os.path.join(out, 'config', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
open(os.path.join(config, 'test_config.properties'), 'w').write(
    'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.sample.alarmio\n'
    % (manifest, os.path.join(out, 'resources.apk')))
print('resources.py: linked %d AAR resource sets and src/main/res' % len(flats))
